/*
 * Empty class with no fields or methods.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.d;

public class EmptyStruct {}
