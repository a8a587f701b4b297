/*
 * Callbacks for push events: a newly generated token string, or an incoming charge with a
 * keep-active flag.
 */
package core.reader.fttecnologias.com.ftreadermanager.klaptopay.interfaces;

import core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.payment.ChargeData;

public interface onNewPushNotificationRecived {
    void onNewTokenGenerated(String tokenId);
    void onNotificationReceived(ChargeData notification, boolean keepNotificationActive);
}
