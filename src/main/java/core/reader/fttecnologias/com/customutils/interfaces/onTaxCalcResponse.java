package core.reader.fttecnologias.com.customutils.interfaces;

/**
 * Results of TaxCalcUtil, one callback per computed amount, plus errors and notices.
 */
public interface onTaxCalcResponse {
    void onExceptionReturn(String message);

    void onAdditionalMessageReturn(String message);

    void baseAmountReturn(double amount);

    void taxAmountReturn(double amount);

    void taxDiscountAmountReturn(double amount);

    void taxDiscountedAmountReturn(double amount);

    void totalAmountReturn(double amount);
}
