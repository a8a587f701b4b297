package core.reader.fttecnologias.com.ftreadermanager.emv;

/**
 * An exception for errors occurring during the parsing of an XML definition.
 */
public class XmlParseException extends RuntimeException {

    public XmlParseException(String message) {
        super(message);
    }

    public XmlParseException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * A null name is reported as "the XML definition". For example, name "tag" and line 4 give
     * "XML Parse Exception during parsing of a tag element at line 4: ...".
     */
    public XmlParseException(String name, int lineNr, String message) {
        super(new StringBuilder().append("XML Parse Exception during parsing of ").append(name == null ? "the XML definition" : "a " + name + " element").append(" at line ").append(lineNr).append(": ").append(message).toString());
    }
}
