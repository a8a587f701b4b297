package core.reader.fttecnologias.com.ftreadermanager.util.dek;

import java.util.ArrayList;
import java.util.List;

/**
 * DESCRIPCIÓN:
 *
 * Contenedor de un DEK.
 */
public final class DekHolder {

    // ---------------------------------------------------------------------------------------------
    // Interfaz.
    // ---------------------------------------------------------------------------------------------
    
    /**
     * Indica estado.
     *
     * @return the boolean
     */
    public final boolean isValid() {

     // A new holder starts out valid and stays valid until setValid(false) is called.
     return valid;

    }

    /**
     * Setea estado de validaciión.
     *
     * @param pValid valor validación.
     */
    public final void setValid(final boolean pValid) {

        this.valid = pValid;
    }

    /**
     * Obtiene información del DEK.
     * 
     * @return the dek
     */
    private DekData getDek() {

        return dek;
    }

    /**
     * Setea Dek.
     *
     * @param pDek DEK.
     */
    public final void setDek(final DekData pDek) {

        // Null is accepted, and getTags then returns an empty list again.
        this.dek = pDek;
    }

    // ---------------------------------------------------------------------------------------------
    // Atributos.
    // ---------------------------------------------------------------------------------------------

    /** Indica VALIDEZ.*/
    private boolean valid = true;

    /** DEK.*/
    private DekData dek = null;

    // ---------------------------------------------------------------------------------------------
    // Metodos.
    // ---------------------------------------------------------------------------------------------
    
    /**
     * Obtiene tags.
     * 
     * @return the tags
     */
    public final List<String> getTags() {
    	
        // Without a DEK, each call returns a new empty list. With a DEK, it returns that DEK's own
        // list, which may be null.
        return dek == null ? new ArrayList<String>() : getDek().getTags();
    }
}
