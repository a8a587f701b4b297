/*
 * Its constructor allocates an ArrayList that is never stored, so instances hold nothing.
 */
package core.reader.fttecnologias.com.ftreadermanager.klaptopay.b.c;

import java.util.ArrayList;

public class ListHolder {
    public ListHolder() {
        new ArrayList<>();
    }
}
