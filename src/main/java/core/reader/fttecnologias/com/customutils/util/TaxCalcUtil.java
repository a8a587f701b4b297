/*
 * Computes sale totals where a discount applies to the tax, not to the amount, and reports each
 * figure through onTaxCalcResponse callbacks instead of returning it. A helper also strips a
 * percentage tax out of a gross amount. Rates are given as percentages. Caught exceptions go to
 * onExceptionReturn, and a custom tax entry of 30% or more of the total goes to
 * onAdditionalMessageReturn.
 */
package core.reader.fttecnologias.com.customutils.util;

import core.reader.fttecnologias.com.customutils.interfaces.onTaxCalcResponse;

public class TaxCalcUtil {

    //<editor-fold defaultstate="collapsed" desc="calculateTaxAndDiscount">
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * @param activity     RECEPTOR DE LOS RESULTADOS
     * @param taxEnabled   TASA HABILITADA?
     * @param amount       EL MONTO
     * @param taxRate      TASA DE IMPUESTO
     * @param discountRate TASA DE DESCUENTO
     */
    public static void calculateTaxAndDiscount(onTaxCalcResponse activity, boolean taxEnabled,
                                               double amount,
                                               double taxRate,
                                               double discountRate,
                                               boolean taxAlreadyIncluded) {
        int check = counterA + 53;
        counterB = check % 128;
        if (check % 2 != 0) {
            try {
                if (taxEnabled) {
                    // Percentages become fractions, so 15 becomes 0.15 and 10 becomes 0.10.
                    taxRate = taxRate / 100.0d;
                    discountRate = discountRate / 100.0d;

                    if (taxAlreadyIncluded) {
                        // Backs the net amount out of a gross that already holds the discounted
                        // tax. With amount 113.5, tax 0.15 and discount 0.10: 11350 / (15 - 1.5 +
                        // 100) = 100.
                        double baseAmount = (amount * 100) / ((taxRate * 100) - ((taxRate * 100) * discountRate) + 100);
                        amount = baseAmount;
                        counterB = (counterA + 53) % 128;
                    }

                    double taxAmount = amount * taxRate;

                    // The discount reduces only the tax. With amount 100: tax 15, discount 1.5,
                    // net tax 13.5, total 113.5.
                    double taxDiscountedAmount = taxAmount * discountRate;
                    double taxNetAmount = taxAmount - taxDiscountedAmount;

                    double transactionAmount = amount + taxNetAmount;

                    // Callbacks fire in this fixed order, base to total, so a receiver sees the
                    // base amount before the total.
                    activity.baseAmountReturn(amount);
                    activity.taxAmountReturn(taxAmount);
                    activity.taxDiscountAmountReturn(taxDiscountedAmount);
                    activity.taxDiscountedAmountReturn(taxNetAmount);
                    activity.totalAmountReturn(transactionAmount);

                } else {
                    // With tax disabled, the amount passes through unchanged as both base and
                    // total, and every tax figure is 0.
                    activity.baseAmountReturn(amount);
                    activity.taxAmountReturn(0);
                    activity.taxDiscountAmountReturn(0);
                    activity.taxDiscountedAmountReturn(0);
                    activity.totalAmountReturn(amount);
                    counterA = (counterB + 9) % 128;
                }

            } catch (Exception e) {
                activity.onExceptionReturn(e.getMessage());
            }
        } else {
            try {
                throw new NullPointerException();
            } catch (Exception e) {
                activity.onExceptionReturn(e.getMessage());
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="calculateTotalsFromCustomTaxEntry">
    public static void calculateTotalsFromCustomTaxEntry(onTaxCalcResponse activity, double ivaPercent, double discountPercent,
                                                         double baseImponible, double totalAmount,
                                                         double isvValue) {
        try {

            // Strict limit: with total 115, a tax value of 34.5 is rejected, but 15 passes.
            if (isvValue < (totalAmount * 0.3d)) {

                // A base of zero or less reports zero for every figure it sends here, whatever the
                // tax value.
                if (baseImponible <= 0) {
                    activity.baseAmountReturn(0);
                    activity.taxDiscountAmountReturn(0);
                    activity.taxDiscountedAmountReturn(0);
                    activity.totalAmountReturn(0);
                } else {

                    // Only one of this branch and the next can run, since both need a positive
                    // base and they split on the sign of the tax value.
                    if (baseImponible > 0 && isvValue <= 0) {
                        activity.baseAmountReturn(baseImponible);
                        activity.taxDiscountAmountReturn(0);
                        activity.taxDiscountedAmountReturn(0);
                        activity.totalAmountReturn(baseImponible);

                    }

                    if (isvValue > 0 && baseImponible > 0) {

                        // The discount is a share of the entered tax. Base 100, tax 15 and
                        // discount 10 give a discount of 1.5, a net tax of 13.5 and a total of
                        // 113.5.
                        double taxDiscountedAmount = discountPercent / 100.0d * isvValue;
                        double taxAmount = (isvValue - taxDiscountedAmount);

                        activity.baseAmountReturn(baseImponible);
                        activity.taxDiscountAmountReturn(taxDiscountedAmount);
                        activity.taxDiscountedAmountReturn(taxAmount);
                        activity.totalAmountReturn((baseImponible + taxAmount));

                    }
                }
            } else {
                activity.onAdditionalMessageReturn("ISV no puede ser mayor al 30% del monto de la venta");

            }
        } catch (Exception e) {
            activity.onExceptionReturn(e.getMessage());
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="getBaseAmountFromIvaAmount">
    public static double getBaseAmountFromIvaAmount(double ivaAmount, double ivaPercent) {
        double returnVal = 0;

        int check = counterB + 33;
        counterA = check % 128;
        if (check % 2 == 0) {
            // Simplifies to ivaAmount*100/(100+ivaPercent), so 115 at 15 percent gives 11500/115 =
            // 100.
            returnVal = (ivaAmount * 100) / (100 + (ivaPercent / 100d * 100) - ((ivaPercent / 100d * 100) * 0));
        } else {
            returnVal = ivaAmount % 100 % ((ivaPercent + 100 - 100) * (1 + (ivaPercent + 100 - 100)) * 100);
        }

        counterB = (counterA + 19) % 128;
        return returnVal;
    }

    //</editor-fold>

}
