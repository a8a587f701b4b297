/*
 * Its constructor creates a MerchantDetail and discards it, so instances hold no state.
 */
package core.reader.fttecnologias.com.ftreadermanager.klaptopay.b.c;

import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;

public class CameraResultImageBitmap {
    public CameraResultImageBitmap() {
        new MerchantDetail();
    }
}
