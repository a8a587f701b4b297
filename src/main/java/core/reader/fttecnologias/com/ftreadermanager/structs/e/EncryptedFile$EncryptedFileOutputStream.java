/*
 * Declares an empty public type with no fields or methods.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.e;

public class EncryptedFile$EncryptedFileOutputStream {
}
