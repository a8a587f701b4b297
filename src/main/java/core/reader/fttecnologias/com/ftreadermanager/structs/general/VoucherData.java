/*
 * Holds the outcome of processing a card transaction as a mutable bean. The constructor gives
 * every field a neutral default: false, zero, an empty string, AuthorizationType.NONE, or a fresh
 * AdditionalTransactionInfo. After that, each getter or setter reads or stores exactly one field.
 * Every accessor also advances the two static counters by adding a fixed odd constant to one
 * counter and storing the result modulo 128 in the other, so that state is shared by all instances
 * and depends on call order. Where a branch or conditional tests counter parity, both arms yield
 * the same field or argument, so no returned or stored value depends on the counters.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;

/**
 * Data returned when processing a transaction
 */

public class VoucherData {
   /**
    * Result flags default to false in the constructor, except signatureNeeded, which starts true.
    * Each flag changes only through its own setter.
    */
   private boolean transactionApproved;
   private boolean transactionReversed;
   private boolean signatureNeeded;
   private boolean transactionOfflineApproved;
   /**
    * Starts as AuthorizationType.NONE. setAuthorizationType stores its argument unchecked, so a
    * null passed there is kept and returned.
    */
   private AuthorizationType authorizationType;
   private String cardAID;
   private String cardLabel;
   private String cardholderName;
   /**
    * Holds the count exactly as given by setQuotas. It is zero after construction, and no range is
    * enforced here.
    */
   private int quotas;
   private String cardTSI;
   private String cardApplicationCryptogram;
   private String cardObfPAN;
   private String posEntryMode;
   /**
    * Monetary values are plain doubles. The transaction, base, tax, discount and miscellaneous
    * amounts are each set independently, and nothing in this class derives one from another or
    * rounds them.
    */
   private double transactionAmount;
   private String authorizationId;
   private String cardAcquirerName;
   private String cardAcquirerId;
   private String terminalId;
   private String systemTrace;
   private String batchNumber;
   private String referenceNumber;
   private String transactionDateTime;
   private String transactionCurrencyCode;
   /**
    * Kept apart from transactionCurrencyCode. Both start empty and have separate setters, so one
    * can be filled while the other stays empty.
    */
   private String transactionCurrencyCode3;
   private String responseCode;
   private String reasonText;
   private String responseCodeDescription;
   private String globalPosition;
   private String CTQ;
   private boolean isTransactionWithTax;
   private double baseAmount;
   private double taxAmount;
   private double taxAmountDiscounted;
   private double taxAmountDiscount;
   private int extrafinancing;
   private boolean isLoyaltyTransaction;
   private double miscellaneousAmount;
   private String folioNumber;
   private String rutOrTaxId;
   /**
    * The constructor creates a new instance per voucher, so vouchers share one only if a caller
    * passes the same object to setAdditionalTransactionInfo.
    */
   private AdditionalTransactionInfo additionalTransactionInfo;
   // Shared counters, updated on every accessor call
   private static int counterA = 0;
   private String externalApiDataResponse;
   private String transactionId;
   /**
    * Static, so both counters are shared by every VoucherData instance. This one starts at 1 and
    * counterA at 0. Each later write is a counter plus a positive constant of at most 125, reduced
    * modulo 128, so both stay within 0 to 127 and the sum, at most 252, cannot overflow an int.
    */
   private static int counterB = 1;


   /**
    * Constructor.
    */
   public VoucherData() {
      // Every field receives a non-null default here, so any String getter on a fresh voucher
      // returns an empty string rather than null.
      this.transactionApproved = false;
      this.transactionReversed = false;
      // The only flag that starts true, so isSignatureNeeded reports true until
      // setSignatureNeeded(false) is called.
      this.signatureNeeded = true;
      this.transactionOfflineApproved = false;
      this.authorizationType = AuthorizationType.NONE;
      this.cardAID = "";
      this.cardLabel = "";
      this.cardholderName = "";
      this.quotas = 0;
      this.cardTSI = "";
      this.cardApplicationCryptogram = "";
      this.cardObfPAN = "";
      this.transactionAmount = 0.0;
      this.posEntryMode = "";
      this.authorizationId = "";
      this.cardAcquirerName = "";
      this.cardAcquirerId = "";
      this.terminalId = "";
      this.systemTrace = "";
      this.batchNumber = "";
      this.referenceNumber = "";
      this.transactionDateTime = "";
      this.transactionCurrencyCode = "";
      this.transactionCurrencyCode3 = "";
      this.responseCode = "";
      this.reasonText = "";
      this.responseCodeDescription = "";
      this.globalPosition = "";
      this.CTQ = "";
      this.isTransactionWithTax = false;
      this.baseAmount = 0.0;
      this.taxAmount = 0.0;
      this.taxAmountDiscounted = 0.0;
      this.taxAmountDiscount = 0.0;
      this.extrafinancing = 0;
      this.isLoyaltyTransaction = false;
      this.miscellaneousAmount = 0.0;
      this.folioNumber = "";
      this.rutOrTaxId = "";
      this.additionalTransactionInfo = new AdditionalTransactionInfo();
      this.transactionId = "";
      this.externalApiDataResponse = "";
   }


   public boolean isTransactionApproved() {
      // Trace from the starting state counterA 0, counterB 1: m is 115, so counterB becomes 115.
      // Then n is 184, so counterA becomes 56. The returned flag is unaffected.
      int m = counterA + 115;
      counterB = m % 128;

      int n = counterB + 69;
      counterA = n % 128;

      return this.transactionApproved;
   }


   public void setTransactionApproved(boolean transactionApproved) {
      // counterA is written twice and counterB does not change in between, so counterA ends at
      // (counterB + 103) % 128. For counterB 30 that is 133 % 128 = 5.
      int m = counterB + 45;
      counterA = m % 128;

      this.transactionApproved = transactionApproved;

      int n = counterB + 103;
      counterA = n % 128;

   }


   public boolean isTransactionReversed() {
      // Both writes target counterB from the same counterA, so only the second survives. For
      // example, counterA 10 leaves counterB at 27.
      int m = counterA + 55;
      counterB = m % 128;

      int n = counterA + 17;
      counterB = n % 128;

      return this.transactionReversed;
   }


   public void setTransactionReversed(boolean transactionReversed) {
      int m = counterB + 25;
      counterA = m % 128;

      this.transactionReversed = transactionReversed;
   }


   public boolean isSignatureNeeded() {
      int m = counterA + 57;
      counterB = m % 128;

      int n = counterB + 77;
      counterA = n % 128;

      return this.signatureNeeded;
   }


   public void setSignatureNeeded(boolean signatureNeeded) {
      int m = counterA + 91;
      counterB = m % 128;

      this.signatureNeeded = signatureNeeded;
   }


   public boolean isTransactionOfflineApproved() {
      // Same pattern with counterB as the source. counterB 20 leaves counterA at 135 % 128 = 7.
      int m = counterB + 1;
      counterA = m % 128;

      int n = counterB + 115;
      counterA = n % 128;

      return this.transactionOfflineApproved;
   }


   public void setTransactionOfflineApproved(boolean transactionOfflineApproved) {
      // Here the two writes chain: counterA becomes (counterB + 121) % 128, and counterB is then
      // derived from that new counterA. counterB 10 gives counterA 3, then counterB 46.
      int m = counterB + 121;
      counterA = m % 128;

      this.transactionOfflineApproved = transactionOfflineApproved;

      int n = counterA + 43;
      counterB = n % 128;
   }


   public AuthorizationType getAuthorizationType() {
      int m = counterB + 37;
      counterA = m % 128;

      int n = counterA + 111;
      counterB = n % 128;

      return this.authorizationType;
   }


   public void setAuthorizationType(AuthorizationType authorizationType) {
      int m = counterB + 33;
      counterA = m % 128;

      // The parity test picks between two identical assignments. Because 33 is odd, m is odd
      // exactly when counterB is even, but the argument is stored either way. counterB 1 gives m
      // 34, which takes the else branch.
      if ((m % 2 != 0)) {
         this.authorizationType = authorizationType;

      }
      else {
         this.authorizationType = authorizationType;

      }
   }


   public String getCardAID() {
      int m = counterB + 93;
      counterA = m % 128;

      String result;

      // Either branch copies cardAID, so the returned value never depends on counter parity.
      if ((m % 2 != 0)) {
         result = this.cardAID;

      }
      else {
         result = this.cardAID;

      }

      return result;
   }


   public void setCardAID(String cardAID) {
      int m = counterA + 101;
      counterB = m % 128;

      this.cardAID = cardAID;

      int n = counterA + 21;
      counterB = n % 128;
   }


   public String getCardLabel() {
      int m = counterA + 55;
      counterB = m % 128;

      int n = counterA + 45;
      counterB = n % 128;

      return this.cardLabel;
   }


   public void setCardLabel(String cardLabel) {
      int m = counterA + 13;
      counterB = m % 128;

      if ((m % 2 == 0)) {
         this.cardLabel = cardLabel;

      }
      else {
         this.cardLabel = cardLabel;

      }
   }


   public String getCardholderName() {
      int m = counterB + 107;
      counterA = m % 128;

      int n = counterB + 1;
      counterA = n % 128;

      return this.cardholderName;
   }


   /**
    * Chained update: counterB is set from counterA, then counterA from the new counterB. Starting
    * from counterA 0, counterB becomes 7 and counterA becomes 26.
    */
   public void setCardholderName(String cardholderName) {
      int m = counterA + 7;
      counterB = m % 128;

      this.cardholderName = cardholderName;

      int n = counterB + 19;
      counterA = n % 128;
   }


   public int getQuotas() {
      int m = counterB + 103;
      counterA = m % 128;

      int n = counterA + 21;
      counterB = n % 128;

      // Both arms of the conditional yield quotas, so the parity of n has no effect on the result.
      return n % 2 != 0 ? this.quotas : this.quotas;
   }


   public void setQuotas(int quotas) {
      int m = counterB + 55;
      counterA = m % 128;

      // Only the even branch advances counterB a second time. With counterB 1, m is 56, so
      // counterA becomes 56, the else branch runs, and counterB becomes 93. With counterB 2, m is
      // 57, the odd branch runs, and counterB stays 2.
      if ((m % 2 != 0)) {
         this.quotas = quotas;

      }
      else {
         this.quotas = quotas;
         int n = counterA + 37;
         counterB = n % 128;

      }
   }


   public String getCardTSI() {
      int m = counterB + 101;
      counterA = m % 128;

      int n = counterA + 109;
      counterB = n % 128;

      return this.cardTSI;
   }


   public void setCardTSI(String cardTSI) {
      int m = counterB + 23;
      counterA = m % 128;

      if ((m % 2 != 0)) {
         this.cardTSI = cardTSI;

      }
      else {
         this.cardTSI = cardTSI;

      }

      int n = counterA + 55;
      counterB = n % 128;
   }


   public String getCardApplicationCryptogram() {
      int m = counterA + 117;
      counterB = m % 128;

      int n = counterB + 61;
      counterA = n % 128;

      return this.cardApplicationCryptogram;
   }


   public void setCardApplicationCryptogram(String cardApplicationCryptogram) {
      int m = counterB + 55;
      counterA = m % 128;

      this.cardApplicationCryptogram = cardApplicationCryptogram;

      int n = counterB + 25;
      counterA = n % 128;

   }


   public String getCardObfPAN() {
      int m = counterA + 27;
      counterB = m % 128;

      return (m % 2 == 0 ? this.cardObfPAN : this.cardObfPAN);
   }


   public void setCardObfPAN(String cardObfPAN) {
      int m = counterB + 115;
      counterA = m % 128;

      this.cardObfPAN = cardObfPAN;

      int n = counterA + 79;
      counterB = n % 128;
   }


   public double getTransactionAmount() {
      int m = counterA + 111;
      counterB = m % 128;

      int n = counterB + 7;
      counterA = n % 128;

      return n % 2 == 0 ? this.transactionAmount : this.transactionAmount;
   }


   public void setTransactionAmount(double transactionAmount) {
      // Stores the amount as given. Zero or negative values are accepted, and no other amount is
      // recalculated from it.
      int m = counterA + 85;
      counterB = m % 128;

      this.transactionAmount = transactionAmount;
   }


   public String getPosEntryMode() {
      int m = counterB + 83;
      counterA = m % 128;

      return this.posEntryMode;
   }


   public void setPosEntryMode(String posEntryMode) {
      int m = counterB + 87;
      counterA = m % 128;

      // The field is assigned the same way on both branches. counterA is overwritten a second
      // time, from counterB + 31, only when m is even.
      if ((m % 2 != 0)) {
         this.posEntryMode = posEntryMode;

      }
      else {
         this.posEntryMode = posEntryMode;

         int n = counterB + 31;
         counterA = n % 128;

      }
   }


   public String getAuthorizationId() {
      int m = counterA + 125;
      counterB = m % 128;

      String result;

      // Two parity checks run in sequence: one chooses how result is read, the other chooses the
      // returned arm. Both resolve to the current authorizationId.
      if ((m % 2 != 0)) {
         result = this.authorizationId;

      }
      else {
         result = this.authorizationId;

      }

      int n = counterB + 115;
      counterA = n % 128;

      return n % 2 != 0 ? result : result;
   }


   public void setAuthorizationId(String authorizationId) {
      int m = counterA + 53;
      counterB = m % 128;

      if ((m % 2 == 0)) {
         this.authorizationId = authorizationId;

      }
      else {
         this.authorizationId = authorizationId;

      }
   }


   public String getCardAcquirerName() {
      int m = counterB + 115;
      counterA = m % 128;

      return this.cardAcquirerName;
   }


   public void setCardAcquirerName(String cardAcquirerName) {
      int m = counterB + 41;
      counterA = m % 128;

      // After the branch, counterB is derived from the counterA value just written. counterB 0
      // gives counterA 41, then counterB 142 % 128 = 14.
      if ((m % 2 != 0)) {
         this.cardAcquirerName = cardAcquirerName;

      }
      else {
         this.cardAcquirerName = cardAcquirerName;

      }

      int n = counterA + 101;
      counterB = n % 128;

   }


   public String getCardAcquirerId() {
      int m = counterB + 83;
      counterA = m % 128;

      int n = counterA + 77;
      counterB = n % 128;

      return n % 2 == 0 ? this.cardAcquirerId : this.cardAcquirerId;
   }


   public void setCardAcquirerId(String cardAcquirerId) {
      int m = counterA + 19;
      counterB = m % 128;

      this.cardAcquirerId = cardAcquirerId;
   }


   public String getTerminalId() {
      int m = counterB + 23;
      counterA = m % 128;

      // The first write to counterA is replaced by this one, since both read the unchanged
      // counterB. counterB 10 leaves counterA at 133 % 128 = 5.
      int n = counterB + 123;
      counterA = n % 128;

      return n % 2 == 0 ? this.terminalId : this.terminalId;
   }


   public void setTerminalId(String terminalId) {
      int m = counterB + 59;
      counterA = m % 128;

      this.terminalId = terminalId;

      int n = counterB + 109;
      counterA = n % 128;

   }


   public String getSystemTrace() {
      int m = counterB + 7;
      counterA = m % 128;

      int n = counterB + 69;
      counterA = n % 128;

      return n % 2 != 0 ? this.systemTrace : this.systemTrace;
   }


   public void setSystemTrace(String systemTrace) {
      int m = counterA + 69;
      counterB = m % 128;

      // One call updates both counters: counterB from counterA, then counterA from the new
      // counterB. counterA 0 gives counterB 69, then counterA 174 % 128 = 46.
      if ((m % 2 != 0)) {
         this.systemTrace = systemTrace;

      }
      else {
         this.systemTrace = systemTrace;

      }

      int n = counterB + 105;
      counterA = n % 128;
   }


   public String getBatchNumber() {
      int m = counterB + 99;
      counterA = m % 128;

      int n = counterA + 43;
      counterB = n % 128;

      return n % 2 != 0 ? this.batchNumber : this.batchNumber;
   }


   public void setBatchNumber(String batchNumber) {
      int m = counterB + 35;
      counterA = m % 128;

      this.batchNumber = batchNumber;

      int n = counterB + 115;
      counterA = n % 128;
   }


   public String getReferenceNumber() {
      int m = counterA + 67;
      counterB = m % 128;

      return (m % 2 == 0 ? this.referenceNumber : this.referenceNumber);
   }


   public void setReferenceNumber(String referenceNumber) {
      int m = counterB + 125;
      counterA = m % 128;

      this.referenceNumber = referenceNumber;

      int n = counterA + 89;
      counterB = n % 128;

   }


   public String getTransactionDateTime() {
      int m = counterA + 101;
      counterB = m % 128;

      int n = counterA + 81;
      counterB = n % 128;

      return n % 2 != 0 ? this.transactionDateTime : this.transactionDateTime;
   }


   public void setTransactionDateTime(String transactionDateTime) {
      int m = counterB + 63;
      counterA = m % 128;

      if ((m % 2 != 0)) {
         this.transactionDateTime = transactionDateTime;

      }
      else {
         this.transactionDateTime = transactionDateTime;

      }

      int n = counterA + 59;
      counterB = n % 128;
   }


   public String getTransactionCurrencyCode() {
      int m = counterA + 97;
      counterB = m % 128;

      return this.transactionCurrencyCode;
   }


   public void setTransactionCurrencyCode(String transactionCurrencyCode) {
      int m = counterA + 61;
      counterB = m % 128;

      this.transactionCurrencyCode = transactionCurrencyCode;

      int n = counterB + 115;
      counterA = n % 128;

   }


   public String getTransactionCurrencyCode3() {
      int m = counterB + 27;
      counterA = m % 128;

      int n = counterB + 115;
      counterA = n % 128;

      return this.transactionCurrencyCode3;
   }


   public void setTransactionCurrencyCode3(String transactionCurrencyCode3) {
      int m = counterA + 103;
      counterB = m % 128;

      if ((m % 2 == 0)) {
         this.transactionCurrencyCode3 = transactionCurrencyCode3;

      }
      else {
         this.transactionCurrencyCode3 = transactionCurrencyCode3;

      }
   }


   public String getResponseCode() {
      int m = counterA + 81;
      counterB = m % 128;

      return this.responseCode;
   }


   /**
    * Response code, reason text and response code description are independent strings. Setting one
    * neither changes nor checks the others.
    */
   public void setResponseCode(String responseCode) {
      int m = counterB + 81;
      counterA = m % 128;

      this.responseCode = responseCode;
   }


   public String getReasonText() {
      int m = counterB + 37;
      counterA = m % 128;

      return this.reasonText;
   }


   public void setReasonText(String reasonText) {
      int m = counterB + 119;
      counterA = m % 128;

      this.reasonText = reasonText;
   }


   public String getResponseCodeDescription() {
      int m = counterA + 101;
      counterB = m % 128;

      String result;

      if ((m % 2 == 0)) {
         result = this.responseCodeDescription;

      }
      else {
         result = this.responseCodeDescription;

      }

      int n = counterA + 41;
      counterB = n % 128;

      // result was read from responseCodeDescription just above with no write in between, so for a
      // single-threaded caller both arms return the same string.
      return n % 2 == 0 ? result : this.responseCodeDescription;
   }


   public void setResponseCodeDescription(String responseCodeDescription) {
      int m = counterB + 59;
      counterA = m % 128;

      if ((m % 2 != 0)) {
         this.responseCodeDescription = responseCodeDescription;

      }
      else {
         this.responseCodeDescription = responseCodeDescription;

      }

      int n = counterB + 45;
      counterA = n % 128;
   }


   public String getGlobalPosition() {
      int m = counterA + 55;
      counterB = m % 128;

      int n = counterA + 121;
      counterB = n % 128;

      return n % 2 == 0 ? this.globalPosition : this.globalPosition;
   }


   public void setGlobalPosition(String globalPosition) {
      int m = counterB + 95;
      counterA = m % 128;

      this.globalPosition = globalPosition;

      int n = counterB + 79;
      counterA = n % 128;

   }


   public String getCTQ() {
      int m = counterA + 59;
      counterB = m % 128;

      int n = counterA + 101;
      counterB = n % 128;

      return n % 2 != 0 ? this.CTQ : this.CTQ;
   }


   public void setCTQ(String CTQ) {
      int m = counterB + 1;
      counterA = m % 128;

      this.CTQ = CTQ;

      int n = counterA + 87;
      counterB = n % 128;

   }


   public boolean isTransactionWithTax() {
      int m = counterB + 5;
      counterA = m % 128;

      int n = counterA + 71;
      counterB = n % 128;

      return n % 2 == 0 ? this.isTransactionWithTax : this.isTransactionWithTax;
   }


   /**
    * Drops the "is" prefix used by the field and by isTransactionWithTax. It stores the flag with
    * no link to taxAmount or baseAmount.
    */
   public void setTransactionWithTax(boolean transactionWithTax) {
      int m = counterA + 27;
      counterB = m % 128;

      this.isTransactionWithTax = transactionWithTax;

   }


   public double getBaseAmount() {
      int m = counterA + 51;
      counterB = m % 128;

      // The amount is copied into result before the counters move, and the counters never feed
      // back into it.
      double result = this.baseAmount;

      int n = counterA + 41;
      counterB = n % 128;

      return n % 2 != 0 ? result : result;
   }


   public void setBaseAmount(double baseAmount) {
      int m = counterB + 13;
      counterA = m % 128;

      this.baseAmount = baseAmount;

      int n = counterA + 3;
      counterB = n % 128;
   }


   public double getTaxAmount() {
      int m = counterB + 73;
      counterA = m % 128;

      int n = counterB + 15;
      counterA = n % 128;

      return this.taxAmount;
   }


   public void setTaxAmount(double taxAmount) {
      int m = counterA + 121;
      counterB = m % 128;

      if ((m % 2 != 0)) {
         this.taxAmount = taxAmount;

      }
      else {
         this.taxAmount = taxAmount;

      }
   }


   public double getTaxAmountDiscounted() {
      int m = counterA + 59;
      counterB = m % 128;

      int n = counterB + 117;
      counterA = n % 128;

      return n % 2 == 0 ? this.taxAmountDiscounted : this.taxAmountDiscounted;
   }


   public void setTaxAmountDiscounted(double taxAmountDiscounted) {
      int m = counterA + 91;
      counterB = m % 128;

      this.taxAmountDiscounted = taxAmountDiscounted;

      int n = counterB + 35;
      counterA = n % 128;
   }


   public double getTaxAmountDiscount() {
      int m = counterB + 117;
      counterA = m % 128;

      return (m % 2 != 0 ? this.taxAmountDiscount : this.taxAmountDiscount);
   }


   public void setTaxAmountDiscount(double taxAmountDiscount) {
      int m = counterB + 73;
      counterA = m % 128;

      this.taxAmountDiscount = taxAmountDiscount;

      int n = counterA + 45;
      counterB = n % 128;
   }


   public int getExtrafinancing() {
      int m = counterA + 97;
      counterB = m % 128;

      int n = counterB + 85;
      counterA = n % 128;

      return n % 2 == 0 ? this.extrafinancing : this.extrafinancing;
   }


   public void setExtrafinancing(int extrafinancing) {
      int m = counterB + 47;
      counterA = m % 128;

      this.extrafinancing = extrafinancing;

      // The second write replaces the first and counterB is unchanged between them, so counterA
      // ends at (counterB + 1) % 128. counterB 127 wraps counterA to 0.
      int n = counterB + 1;
      counterA = n % 128;

   }


   public boolean isLoyaltyTransaction() {
      int m = counterA + 87;
      counterB = m % 128;

      int n = counterB + 9;
      counterA = n % 128;

      return n % 2 != 0 ? this.isLoyaltyTransaction : this.isLoyaltyTransaction;
   }


   public void setLoyaltyTransaction(boolean loyaltyTransaction) {
      int m = counterA + 111;
      counterB = m % 128;

      this.isLoyaltyTransaction = loyaltyTransaction;

      int n = counterA + 15;
      counterB = n % 128;
   }


   public double getMiscellaneousAmount() {
      int m = counterB + 3;
      counterA = m % 128;

      int n = counterA + 59;
      counterB = n % 128;

      return n % 2 != 0 ? this.miscellaneousAmount : this.miscellaneousAmount;
   }


   public void setMiscellaneousAmount(double miscellaneousAmount) {
      // Like the other amount setters, this stores the double unchanged. counterB ends at
      // (counterA + 75) % 128 because both writes read the same counterA.
      int m = counterA + 33;
      counterB = m % 128;

      this.miscellaneousAmount = miscellaneousAmount;

      int n = counterA + 75;
      counterB = n % 128;
   }


   public String getFolioNumber() {
      int m = counterB + 107;
      counterA = m % 128;

      int n = counterA + 11;
      counterB = n % 128;

      return n % 2 != 0 ? this.folioNumber : this.folioNumber;
   }


   public void setFolioNumber(String folioNumber) {
      int m = counterA + 47;
      counterB = m % 128;

      this.folioNumber = folioNumber;

      int n = counterA + 15;
      counterB = n % 128;
   }


   public String getRutOrTaxId() {
      int m = counterA + 101;
      counterB = m % 128;

      int n = counterB + 81;
      counterA = n % 128;

      return this.rutOrTaxId;
   }


   public void setRutOrTaxId(String rutOrTaxId) {
      // Stores the identifier string as given. No format or length check is made here.
      int m = counterA + 61;
      counterB = m % 128;

      this.rutOrTaxId = rutOrTaxId;

      int n = counterA + 103;
      counterB = n % 128;
   }


   public AdditionalTransactionInfo getAdditionalTransactionInfo() {
      int m = counterB + 23;
      counterA = m % 128;

      int n = counterA + 87;
      counterB = n % 128;

      // Returns the held object itself rather than a copy, so changes a caller makes through it
      // are visible in this voucher.
      return this.additionalTransactionInfo;
   }


   public void setAdditionalTransactionInfo(AdditionalTransactionInfo additionalTransactionInfo) {
      int m = counterA + 109;
      counterB = m % 128;

      // Replaces the nested object outright. A null argument is stored too, after which
      // getAdditionalTransactionInfo returns null.
      this.additionalTransactionInfo = additionalTransactionInfo;

      int n = counterB + 51;
      counterA = n % 128;
   }

   public String getTransactionId() {
      // Both writes go to counterB from the same counterA, leaving counterB at (counterA + 45) %
      // 128. For counterA 100 that is 17.
      int m = counterA + 17;
      counterB = m % 128;

      int n = counterA + 45;
      counterB = n % 128;

      return this.transactionId;
   }

   public void setTransactionId(String transactionId) {
      int m = counterB + 51;
      counterA = m % 128;

      this.transactionId = transactionId;

      int n = counterA + 41;
      counterB = n % 128;

   }


   public String getExternalApiDataResponse() {
      int m = counterA + 103;
      counterB = m % 128;

      int n = counterA + 43;
      counterB = n % 128;

      // Returns the stored response string as set, empty by default. Nothing here parses or
      // validates it.
      return n % 2 == 0 ? this.externalApiDataResponse : this.externalApiDataResponse;
   }


   public void setExternalApiDataResponse(String externalApiDataResponse) {
      int m = counterB + 51;
      counterA = m % 128;

      // Stores the text unchanged. counterB then follows from the counterA value written just
      // before, so counterB 0 gives counterA 51 and then counterB 94.
      this.externalApiDataResponse = externalApiDataResponse;

      int n = counterA + 43;
      counterB = n % 128;
   }
}
