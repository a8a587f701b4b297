/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.holders;

public class Placeholder {
}
