package core.reader.fttecnologias.com.ftreadermanager.util.dek;

import java.util.List;

/**
 * DESCRIPCIÓN:
 *
 * Contenedor de datos DEK.
 */
public final class DekData {

    // ---------------------------------------------------------------------------------------------
    // Atributos de la instancia.
    // ---------------------------------------------------------------------------------------------
    
    /** Valor del DEK.*/
    private String value;

    /** Tags.*/
    private List<String> tags;

    // ---------------------------------------------------------------------------------------------
    // Metodos Accesores.
    // ---------------------------------------------------------------------------------------------

    /**
     * Obtiene el valor del DEK.
     * 
     * @return the value
     */
    public final String getValue() {

        // Neither field is assigned in this class, so this returns null unless something else sets
        // it.
        return value;
    }

    /**
     * Obtiene los Tags.
     * 
     * @return the tags
     */
    public final List<String> getTags() {

        // This returns the held list itself, so any change the caller makes shows in this object.
        return tags;
    }
}
