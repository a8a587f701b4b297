package core.reader.fttecnologias.com.ftreadermanager.klaptopay.model.payment;

/**
 * A charge announced by a push notification.
 */
public class ChargeData {
}
