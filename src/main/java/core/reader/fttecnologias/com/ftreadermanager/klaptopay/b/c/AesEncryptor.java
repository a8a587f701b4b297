/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package core.reader.fttecnologias.com.ftreadermanager.klaptopay.b.c;

public class AesEncryptor {
}
