package core.reader.fttecnologias.com.ftreadermanager.util.dek;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.emv.tlv.tags.TlvTag;

import java.util.List;
import java.util.Map;

/**
 * DESCRIPCIÓN:
 *
 * Permite operar con TLVs.
 */
public final class TlvEncoder {

    // ---------------------------------------------------------------------------------------------
    // Constantes.
    // ---------------------------------------------------------------------------------------------
    
    /** 127. Entero de referencia.*/
    private static final int BELOW_127 = 127;

    /** 255. Entero de referencia.*/
    private static final int BELOW_255 = 255;

    // ---------------------------------------------------------------------------------------------
    // Atributos de instancia.
    // ---------------------------------------------------------------------------------------------

    /** SFI.*/
    private int sfi;

    // ---------------------------------------------------------------------------------------------
    // Constructores.
    // ---------------------------------------------------------------------------------------------

    /**
     * Crea una nueva instancia de {@link TlvEncoder}.
     */
    public TlvEncoder() {
        // buildTlv is static and never reads sfi.
        super();

        // Se completa en cero con cosntructor por defecto para asegurar su inicializacion.
        this.sfi = 0;
    }

    /**
     * Crea una nueva instancia de {@link TlvEncoder}.
     * 
     * @param pSfi SFI.
     */
    public TlvEncoder(final int pSfi) {
        this.sfi = pSfi;
    }

    // ---------------------------------------------------------------------------------------------
    // Metodos Utilitarios.
    // ---------------------------------------------------------------------------------------------

    /**
     * Obtiene el SFI.
     *
     * @return el SFI.
     */
    public final int getSfi() {

        return sfi;
    }

    /**
     * Genera los TLV's a partir de los campos de un DEK.
     * 
     * @param fields Map, pares tag y valor conteniendo los campos TLV. Si el valor está vacío se
     *        codifica con longitud 00.
     * @param tags Listado de tags a añadir a los TLVs en el mismo orden que son enviados.
     * @return Los TLVs.
     */
    public static String buildTlv(final Map<String, String> fields, final List<String> tags) {

        // Output is hex text. The DEK_FIELDS block comes first, then the DEK_TAG_LIST block. A
        // null fields or tags argument leaves its block out, and both null gives "".
        final StringBuilder dek = new StringBuilder();

        try {

            if (fields != null) {

                final StringBuilder data = new StringBuilder();

                // Fields are written in the map's iteration order, so the map type passed in
                // decides their order in the output.
                for (Map.Entry<String, String> field : fields.entrySet()) {

                    final String tag = field.getKey();
                    final String value = field.getValue();

                    // A null or blank value still writes its tag, followed by a zero length "00".
                    if (CustomUtils.isNullOrBlank(value)) {

                        data.append(tag);
                        data.append("00");

                    } else {

                        // The value is counted in hex characters, and bytes are half that. For
                        // example, "000000001000" is 12 characters, so its length byte comes from
                        // HEX_TABLE[6]. An odd count is truncated by the integer division.
                        final int valueLength = value.length();

                        final String tagLength;

                        // Byte counts 0 to 127 get no prefix, 128 to 255 get "81", and 256 or more
                        // get "82".
                        if (TlvEncoder.BELOW_127 < valueLength / 2) {

                            if (valueLength / 2 <= TlvEncoder.BELOW_255) {
                                tagLength = "81";
                            } else {
                                tagLength = TlvEncoder.BELOW_255 <= valueLength / 2 ? "82" : "";
                            }

                        } else {
                            tagLength = TlvEncoder.BELOW_255 <= valueLength / 2 ? "82" : "";
                        }

                        data.append(tag);
                        data.append(tagLength);
                        // Byte counts of 256 or more take two length bytes after the "82".
                        data.append(valueLength / 2 < 256 ? CustomUtils.HEX_TABLE[valueLength / 2]
                                : CustomUtils.leftPad(CustomUtils.intToHexInt(valueLength / 2), 4, "0"));
                        data.append(value);
                    }
                }

                // This is the total byte length of all encoded fields. It gets the same prefix
                // rule as each single field.
                final int sizeOfField = data.length() / 2;

                String lengthDataLength = "";

                if (TlvEncoder.BELOW_127 < sizeOfField) {
                    if (sizeOfField <= TlvEncoder.BELOW_255) {
                        lengthDataLength = "81";
                    } else {
                        lengthDataLength = TlvEncoder.BELOW_255 <= sizeOfField ? "82" : "";
                    }
                } else {
                    lengthDataLength = TlvEncoder.BELOW_255 <= sizeOfField ? "82" : "";
                }

                // Ajusta la longitud del tamaño en hexadecimal a un número par de dígitos.
                int hexLength = CustomUtils.intToHexInt(sizeOfField).length();
                // An odd digit count gets one leading zero, so three digits become four.
                if (hexLength % 2 != 0) {
                    hexLength++;
                }

                final String value =
                        CustomUtils.leftPad(
                                CustomUtils.intToHexInt(sizeOfField),
                                hexLength,
                                "0");

                dek.append(TlvTag.DEK_FIELDS.getTagHexID());
                dek.append(lengthDataLength);
                dek.append(value);
                dek.append(data.toString());
            }

            // Tags are joined as given, with no separators. Each entry is taken as hex, so half
            // its length is its byte count.
            if (tags != null) {

                final StringBuilder dekTags = new StringBuilder();

                for (String protocolTag : tags) {
                    dekTags.append(protocolTag);
                }

                dek.append(TlvTag.DEK_TAG_LIST.getTagHexID());

                final int dekTagsLength = dekTags.length() / 2;

                String lengthDekTags = "";

                if (TlvEncoder.BELOW_127 < dekTagsLength) {
                    if (dekTagsLength <= TlvEncoder.BELOW_255) {
                        lengthDekTags = "81";
                    } else {
                        lengthDekTags = TlvEncoder.BELOW_255 <= dekTagsLength ? "82" : "";
                    }
                } else {
                    lengthDekTags = TlvEncoder.BELOW_255 <= dekTagsLength ? "82" : "";
                }

                // The length digits are the byte count in hex, padded to an even number of digits.
                final String dekTagsHex = CustomUtils.intToHexInt(dekTagsLength);
                final String lengthDekTagsToHex = CustomUtils.leftPad(dekTagsHex,
                        dekTagsHex.length() + dekTagsHex.length() % 2, "0");

                dek.append(lengthDekTags);
                dek.append(lengthDekTagsToHex);
                dek.append(dekTags.toString());
            }
        } catch (Exception e) {
            // The exception is only logged. The caller gets the partial output and cannot tell a
            // failure from a short result.
            CustomUtils.printLog('E', "ContactlessReaderTAG",
                    "getDekTLV Exception: " + e.getMessage());
        }

        // Upper-casing covers the whole output, including values passed in.
        return dek.toString().toUpperCase();
    }

    /**
     * Indica si el String es no nulo.
     * 
     * @param value Valor.
     * @return <i>True</i> si el String no es nulo.
     */
    public static boolean isNonNull(final String value) {

        return value != null;
    }

    /**
     * Indica si el String es nulo.
     * 
     * @param value Valor.
     * @return <i>True</i> si el String es nulo.
     */
    public static boolean isNullString(final String value) {

        return value == null;
    }

    /**
     * Indica si el String no es nulo ni está vacio.
     * 
     * @param value String que se va a evaluar.
     * @return <i>true</i> si el String evaluado no es nulo ni está vacio.
     */
    public static boolean isNotEmpty(final String value) {

        // Only null and "" count as empty here; a whitespace-only string counts as not empty.
        return value == null || value.equals("") ? false : true;
    }

    /**
     * Indica si el array de bytes no es nulo y tiene algún elemento.
     * 
     * @param array Array de bytes que se va a evaluar.
     * @return <i>true</i> si el array evaluado no es nulo ni está vacio.
     */

    public static boolean isNotEmpty(final byte[] array) {

        return (array != null) && (array.length > 0);
    }

    /**
     * Indica si el valor del String está vacio.
     *
     * @param value String que es evaluado.
     * @return <i>true</i> si el String evaluado no es nulo y está vacio.
     */
    
     public static boolean isEmpty( final String value )
     {

     // Null gives false here, so isEmpty and isNotEmpty are both false for null.
     return value != null && value.equals("");

     }

}
