/*
 * Models one transaction record. The constructor takes an authorization type and a confirmation
 * mode, derives the message type and processing code from the authorization type and records the
 * creation time as text. After that, the record is filled and read one field at a time through
 * accessors whose names do not match the fields they touch and are heavily overloaded, so the
 * argument type often selects the field. Amounts, tip and totals are stored independently, with no
 * cross-checks. Every accessor also advances two static counters shared by all instances, and
 * their parity decides the value getString() writes.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.b;

import core.reader.fttecnologias.com.customutils.structs.CurrencyInfo;
import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;
import core.reader.fttecnologias.com.ftreadermanager.enums.TransactionConfirmationMode;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.AdditionalTransactionInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EncryptedFile {
   /**
    * Read through EncryptedFile$Builder() and never written outside the constructor, so it stays
    * the mode passed in.
    */
   private TransactionConfirmationMode confirmationMode;
   /**
    * Read through EncryptedFile() and assigned only in the constructor, so resolveCodes() runs
    * once, at construction, against the value passed in.
    */
   private AuthorizationType authorizationType;
   /**
    * Initially derived by resolveCodes(). openFileOutput(String) and EncryptedFile$Builder(String)
    * can overwrite messageType and processingCode later without consulting authorizationType.
    */
   private String messageType;
   private String processingCode;
   private double amount;
   private String additionalAmount;
   /**
    * Set to "00" by the constructor and readable only through skip(); nothing in this class
    * changes it.
    */
   private String responseCode;
   private String track2;
   private int entryMode;
   private String pan;
   private String terminalId;
   private String merchantId;
   private String retrievalRef;
   /**
    * Filled once by the constructor and exposed by markSupported(); it has no setter.
    */
   private String dateTime;
   private String authCode;
   private String track1;
   private String privateData;
   private String field48;
   private String currencyCode;
   private int batchNumber;
   /**
    * Starts false; getString() is its only other writer.
    */
   private boolean reversal;
   private CurrencyInfo currencyInfo;
   private String tag;
   private String ksn;
   /**
    * Starts false. EncryptedFile$FileEncryptionScheme() can set it to true, and no method here
    * sets it back.
    */
   private boolean signed;
   private double tipAmount;
   private double totalAmount;
   private double originalAmount;
   private MerchantDetail merchantDetail;
   private core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile$Builder cardData;
   private String emvData;
   private String emvTags;
   private AdditionalTransactionInfo additionalInfo;
   private String locale;
   private String notes;
   // Parity counters; the throwing branches stay unreachable while the first is even and the second odd.
   private static int evenCounter = 0;
   /**
    * The counters are static, so calls on any instance change the starting state for every other
    * instance.
    */
   private static int oddCounter = 1;

   /**
    * Delegates with AUTOMATIC_CONFIRMATION as the confirmation mode, so both constructors share
    * one initialization path.
    */
   public EncryptedFile(AuthorizationType authorizationType) {
      this(authorizationType, TransactionConfirmationMode.AUTOMATIC_CONFIRMATION);
   }

   public EncryptedFile(AuthorizationType authorizationType, TransactionConfirmationMode confirmationMode) {
      this.confirmationMode = TransactionConfirmationMode.AUTOMATIC_CONFIRMATION;
      this.authorizationType = AuthorizationType.NONE;
      this.messageType = "";
      this.processingCode = "";
      // Captures the current time once. SimpleDateFormat.getInstance() gives the default locale's
      // short date and time pattern, so the layout of the text depends on that locale.
      Calendar calendar = Calendar.getInstance();
      String date = SimpleDateFormat.getInstance().format(calendar.getTime());
      this.confirmationMode = confirmationMode;
      // authorizationType must be assigned before resolveCodes() switches on it. A null type makes
      // that enum switch throw NullPointerException, and construction fails.
      this.authorizationType = authorizationType;
      // Every switch arm, default included, sets both codes, so the empty defaults above never
      // survive construction.
      this.resolveCodes();
      this.amount = 0.0D;
      this.additionalAmount = "";
      this.responseCode = "00";
      this.track2 = "";
      this.entryMode = 0;
      this.pan = "";
      this.terminalId = "";
      this.merchantId = "";
      this.retrievalRef = "";
      this.dateTime = date;
      this.authCode = "";
      this.track1 = "";
      this.privateData = "";
      this.field48 = "";
      this.currencyCode = "";
      this.batchNumber = 0;
      this.reversal = false;
      // CurrencyInfo, MerchantDetail and the card-data holder start as fresh instances for each
      // record. Records share one only if a setter passes the same object to several of them.
      this.currencyInfo = new CurrencyInfo();
      this.tag = "";
      this.ksn = "";
      this.signed = false;
      this.tipAmount = 0.0D;
      this.totalAmount = 0.0D;
      this.originalAmount = 0.0D;
      this.merchantDetail = new MerchantDetail();
      this.cardData = new core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile$Builder();
      this.emvData = "";
      this.emvTags = "";
      // additionalInfo stays null until EncryptedFile(AdditionalTransactionInfo) is called, so
      // getBoolean() can return null while the other object getters start non-null.
      this.additionalInfo = null;
      this.locale = "";
      this.notes = "";
   }

   public final TransactionConfirmationMode EncryptedFile$Builder() {
      int step = evenCounter + 47;
      oddCounter = step % 128;
      TransactionConfirmationMode mode = this.confirmationMode;
      int next = oddCounter + 111;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         throw null;
      }
      return mode;
   }

   /**
    * Maps the authorization type to a fixed pair of codes. SALE, and any type without its own
    * case, gives "0200" with "000000". REFUND gives "0200" with "200000", CHECKIN gives "0100"
    * with "000000", CHECKIN_REAUTHORIZATION gives "0100" with "020000" and CHECKOUT gives "0220"
    * with "000000". Example: REFUND leaves messageType "0200" and processingCode "200000".
    */
   private void resolveCodes() {
      int step = oddCounter + 85;
      evenCounter = step % 128;
      switch(this.authorizationType) {
      case SALE: {
         this.messageType = "0200";
         this.processingCode = "000000";
         // Only the SALE and CHECKOUT arms update oddCounter a second time. evenCounter is even
         // here, so next is odd and the throw is skipped.
         int next = evenCounter + 41;
         oddCounter = next % 128;
         if(next % 2 == 0) {
            throw null;
         }
         return;
      }
      case REFUND:
         this.messageType = "0200";
         this.processingCode = "200000";
         return;
      case CHECKIN:
         this.messageType = "0100";
         this.processingCode = "000000";
         return;
      case CHECKIN_REAUTHORIZATION:
         this.messageType = "0100";
         this.processingCode = "020000";
         return;
      case CHECKOUT: {
         this.messageType = "0220";
         this.processingCode = "000000";
         int next = evenCounter + 17;
         oddCounter = next % 128;
         if(next % 2 == 0) {
            throw null;
         }
         return;
      }
      // Reached by NONE, the constructor's starting type, and by any other constant without a
      // case; it gives the same codes as SALE.
      default:
         this.messageType = "0200";
         this.processingCode = "000000";
      }
   }

   public final AuthorizationType EncryptedFile() {
      int step = evenCounter + 1;
      oddCounter = step % 128;
      AuthorizationType type = this.authorizationType;
      int next = oddCounter + 3;
      evenCounter = next % 128;
      return type;
   }

   /**
    * openFileOutput is overloaded by parameter type: String writes messageType, double writes
    * amount, int writes entryMode and MerchantDetail writes merchantDetail. Java picks the
    * overload from the static argument type, so openFileOutput(5) sets entryMode while
    * openFileOutput(5.0) sets amount.
    */
   public final void openFileOutput(String messageType) {
      int step = evenCounter + 81;
      oddCounter = step % 128;
      this.messageType = messageType;
      if(step % 2 == 0) {
         int trap = 27 / 0;
      }
      int next = oddCounter + 93;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         throw null;
      }
   }

   /**
    * Overrides the processingCode that resolveCodes() chose; the double overload of this name
    * writes tipAmount instead.
    */
   public final void EncryptedFile$Builder(String processingCode) {
      int step = evenCounter + 69;
      oddCounter = step % 128;
      this.processingCode = processingCode;
      if(step % 2 == 0) {
         throw null;
      }
   }

   public final String setKeysetPrefName() {
      int step = evenCounter + 53;
      oddCounter = step % 128;
      String code = this.messageType;
      if(step % 2 == 0) {
         int trap = 79 / 0;
      }
      return code;
   }

   /**
    * Example: oddCounter 1 plus 65 gives 66, which is even, so the throwing branch is skipped and
    * processingCode is returned.
    */
   public final String openFileInput() {
      int step = oddCounter + 85;
      evenCounter = step % 128;
      String code = this.processingCode;
      int next = oddCounter + 65;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
      return code;
   }

   /**
    * amount is a double, so a value such as 0.1 is held as the nearest binary fraction. The record
    * keeps it as given, with no rounding.
    */
   public final double openFileOutput() {
      int step = evenCounter + 83;
      oddCounter = step % 128;
      double value = this.amount;
      int next = oddCounter + 119;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         int trap = 13 / 0;
      }
      return value;
   }

   public final void openFileOutput(double amount) {
      int step = oddCounter + 117;
      evenCounter = step % 128;
      this.amount = amount;
      if(step % 2 != 0) {
         int trap = 90 / 0;
      }
      int next = oddCounter + 105;
      evenCounter = next % 128;
   }

   /**
    * Returns additionalAmount, which is kept as a String, unlike amount.
    */
   public final String setKeysetAlias() {
      int step = oddCounter + 97;
      evenCounter = step % 128;
      if(step % 2 != 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
      String value = this.additionalAmount;
      int next = evenCounter + 39;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
      return value;
   }

   /**
    * openFileInput is overloaded too. String writes additionalAmount, int writes batchNumber,
    * double writes totalAmount, CurrencyInfo writes currencyInfo and the card-data type writes
    * cardData, while the no-argument form returns processingCode. An int argument matches the int
    * overload exactly, so openFileInput(3) sets batchNumber, not totalAmount.
    */
   public final void openFileInput(String additionalAmount) {
      int step = evenCounter + 35;
      oddCounter = step % 128;
      this.additionalAmount = additionalAmount;
      if(step % 2 == 0) {
         throw null;
      }
      int next = evenCounter + 61;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
   }

   /**
    * Returns responseCode, whereas skip(String) writes ksn.
    */
   public final String skip() {
      int step = oddCounter + 107;
      evenCounter = step % 128;
      String value = this.responseCode;
      int next = oddCounter + 107;
      evenCounter = next % 128;
      return value;
   }

   /**
    * Returns track2, which setKeysetPrefName(String) writes; build(String) writes retrievalRef
    * instead.
    */
   public final String build() {
      int step = oddCounter + 77;
      evenCounter = step % 128;
      String value = this.track2;
      int next = oddCounter + 67;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         int trap = 68 / 0;
      }
      return value;
   }

   /**
    * Writes track2; the double overload setKeysetPrefName(double) writes originalAmount instead.
    */
   public final void setKeysetPrefName(String track2) {
      int step = evenCounter + 63;
      oddCounter = step % 128;
      this.track2 = track2;
      int next = oddCounter + 19;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
   }

   public final int EncryptedFile$EncryptedFileInputStream() {
      int step = evenCounter + 119;
      oddCounter = step % 128;
      int value = this.entryMode;
      int next = oddCounter + 45;
      evenCounter = next % 128;
      return value;
   }

   /**
    * entryMode is a plain int with no range check, stored as given.
    */
   public final void openFileOutput(int entryMode) {
      int step = evenCounter + 81;
      oddCounter = step % 128;
      this.entryMode = entryMode;
      int next = evenCounter + 109;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
   }

   /**
    * Returns pan, which EncryptedFile(String) sets; read(String) writes merchantId instead.
    */
   public final String read() {
      int step = evenCounter + 109;
      oddCounter = step % 128;
      String value = this.pan;
      int next = oddCounter + 67;
      evenCounter = next % 128;
      return value;
   }

   public final void EncryptedFile(String pan) {
      int step = oddCounter + 77;
      evenCounter = step % 128;
      this.pan = pan;
      if(step % 2 != 0) {
         throw null;
      }
      int next = oddCounter + 105;
      evenCounter = next % 128;
   }

   /**
    * Returns terminalId, which EncryptedFile$EncryptedFileInputStream(String) sets;
    * getChannel(String) writes currencyCode instead.
    */
   public final String getChannel() {
      int step = oddCounter + 1;
      evenCounter = step % 128;
      if(step % 2 != 0) {
         throw null;
      }
      String value = this.terminalId;
      int next = oddCounter + 43;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         int trap = 91 / 0;
      }
      return value;
   }

   public final void EncryptedFile$EncryptedFileInputStream(String terminalId) {
      int step = evenCounter + 13;
      oddCounter = step % 128;
      this.terminalId = terminalId;
      if(step % 2 == 0) {
         throw null;
      }
   }

   /**
    * Returns merchantId, which read(String) sets; available(String) writes authCode.
    */
   public final String available() {
      int step = oddCounter + 121;
      evenCounter = step % 128;
      String value = this.merchantId;
      int next = evenCounter + 25;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
      return value;
   }

   public final void read(String merchantId) {
      int step = evenCounter + 37;
      oddCounter = step % 128;
      this.merchantId = merchantId;
      if(step % 2 == 0) {
         int trap = 13 / 0;
      }
   }

   /**
    * Returns tag, which setKeysetAlias(String) sets; reset(String) writes track1.
    */
   public final String reset() {
      int step = oddCounter + 77;
      evenCounter = step % 128;
      String value = this.tag;
      int next = evenCounter + 13;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
      return value;
   }

   public final void setKeysetAlias(String tag) {
      int step = evenCounter + 45;
      oddCounter = step % 128;
      this.tag = tag;
      int next = evenCounter + 97;
      oddCounter = next % 128;
   }

   /**
    * Returns ksn, which skip(String) sets; close(String) writes privateData.
    */
   public final String close() {
      int step = oddCounter + 13;
      evenCounter = step % 128;
      String value = this.ksn;
      if(step % 2 != 0) {
         int trap = 48 / 0;
      }
      int next = evenCounter + 31;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         int trap = 93 / 0;
      }
      return value;
   }

   public final void skip(String ksn) {
      int step = oddCounter + 123;
      evenCounter = step % 128;
      this.ksn = ksn;
      int next = evenCounter + 41;
      oddCounter = next % 128;
   }

   /**
    * Returns the signed flag; mark(String) writes field48 and leaves the flag alone.
    */
   public final boolean mark() {
      int step = evenCounter + 41;
      oddCounter = step % 128;
      boolean value = this.signed;
      if(step % 2 == 0) {
         int trap = 49 / 0;
      }
      int next = evenCounter + 61;
      oddCounter = next % 128;
      return value;
   }

   /**
    * Takes no argument and can only set signed to true.
    */
   public final void EncryptedFile$FileEncryptionScheme() {
      int step = oddCounter + 107;
      evenCounter = step % 128;
      this.signed = true;
      int next = oddCounter + 63;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         throw null;
      }
   }

   /**
    * Returns tipAmount, which EncryptedFile$Builder(double) sets; it is kept apart from amount and
    * totalAmount.
    */
   public final double EncryptedFile$EncryptedFileOutputStream() {
      int step = evenCounter + 103;
      oddCounter = step % 128;
      double value = this.tipAmount;
      if(step % 2 == 0) {
         int trap = 57 / 0;
      }
      int next = evenCounter + 53;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         int trap = 60 / 0;
      }
      return value;
   }

   /**
    * Writes tipAmount. An int literal passed here is widened to double, since no int overload of
    * this name exists.
    */
   public final void EncryptedFile$Builder(double tipAmount) {
      int step = oddCounter + 115;
      evenCounter = step % 128;
      this.tipAmount = tipAmount;
      if(step % 2 != 0) {
         throw null;
      }
   }

   /**
    * Returns retrievalRef, which build(String) sets.
    */
   public final String flush() {
      int step = oddCounter + 67;
      evenCounter = step % 128;
      String value = this.retrievalRef;
      int next = evenCounter + 55;
      oddCounter = next % 128;
      return value;
   }

   public final void build(String retrievalRef) {
      int step = oddCounter + 17;
      evenCounter = step % 128;
      this.retrievalRef = retrievalRef;
      int next = oddCounter + 15;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
   }

   /**
    * Returns the text recorded at construction; it does not reflect the time of later calls.
    */
   public final String markSupported() {
      int step = oddCounter + 33;
      evenCounter = step % 128;
      if(step % 2 != 0) {
         throw null;
      }
      String value = this.dateTime;
      int next = evenCounter + 15;
      oddCounter = next % 128;
      return value;
   }

   /**
    * Returns authCode, which available(String) sets; write(String) writes emvData.
    */
   public final String write() {
      int step = evenCounter + 51;
      oddCounter = step % 128;
      String value = this.authCode;
      int next = oddCounter + 43;
      evenCounter = next % 128;
      return value;
   }

   public final void available(String authCode) {
      int step = oddCounter + 53;
      evenCounter = step % 128;
      this.authCode = authCode;
      int next = evenCounter + 49;
      oddCounter = next % 128;
   }

   /**
    * Returns track1, which reset(String) sets.
    */
   public final String valueOf() {
      int step = evenCounter + 29;
      oddCounter = step % 128;
      String value = this.track1;
      int next = oddCounter + 35;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         throw null;
      }
      return value;
   }

   public final void reset(String track1) {
      int step = evenCounter + 25;
      oddCounter = step % 128;
      this.track1 = track1;
      if(step % 2 == 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
   }

   /**
    * Returns privateData, which close(String) sets.
    */
   public final String values() {
      int step = evenCounter + 37;
      oddCounter = step % 128;
      String value = this.privateData;
      int next = evenCounter + 9;
      oddCounter = next % 128;
      return value;
   }

   public final void close(String privateData) {
      int step = oddCounter + 91;
      evenCounter = step % 128;
      this.privateData = privateData;
      if(step % 2 != 0) {
         int trap = 35 / 0;
      }
      int next = evenCounter + 27;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
   }

   /**
    * Returns field48, which mark(String) sets.
    */
   public final String create() {
      int step = oddCounter + 5;
      evenCounter = step % 128;
      String value = this.field48;
      int next = evenCounter + 65;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         int trap = 38 / 0;
      }
      return value;
   }

   public final void mark(String field48) {
      int step = oddCounter + 103;
      evenCounter = step % 128;
      this.field48 = field48;
      int next = evenCounter + 37;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         int trap = 57 / 0;
      }
   }

   /**
    * Returns currencyCode as a String. It is set by getChannel(String) and is separate from the
    * CurrencyInfo object held in currencyInfo.
    */
   public final String getKeyTemplate() {
      int step = evenCounter + 49;
      oddCounter = step % 128;
      if(step % 2 == 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
      return this.currencyCode;
   }

   /**
    * Writes currencyCode only; currencyInfo is not touched.
    */
   public final void getChannel(String currencyCode) {
      int step = evenCounter + 75;
      oddCounter = step % 128;
      this.currencyCode = currencyCode;
      int next = evenCounter + 107;
      oddCounter = next % 128;
   }

   public final int EncryptedSharedPreferences() {
      int step = oddCounter + 23;
      evenCounter = step % 128;
      int value = this.batchNumber;
      int next = evenCounter + 19;
      oddCounter = next % 128;
      return value;
   }

   /**
    * Writes batchNumber; any int, including zero or a negative value, is accepted.
    */
   public final void openFileInput(int batchNumber) {
      int step = evenCounter + 65;
      oddCounter = step % 128;
      this.batchNumber = batchNumber;
      int next = evenCounter + 69;
      oddCounter = next % 128;
   }

   /**
    * Returns the reversal flag, which only getString() turns on.
    */
   public final boolean getAll() {
      int step = oddCounter + 125;
      evenCounter = step % 128;
      boolean value = this.reversal;
      int next = evenCounter + 23;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
      return value;
   }

   /**
    * Sets reversal from the parity of evenCounter plus 115. With evenCounter even the sum is odd,
    * so the flag becomes true; for example, 0 + 115 = 115.
    */
   public final void getString() {
      int step = evenCounter + 115;
      oddCounter = step % 128;
      if(step % 2 != 0) {
         this.reversal = true;
      } else {
         this.reversal = false;
      }
      int next = evenCounter + 37;
      oddCounter = next % 128;
   }

   /**
    * Returns the held CurrencyInfo reference itself, so changes made through it affect this
    * record. It is null only if null was passed to openFileInput(CurrencyInfo).
    */
   public final CurrencyInfo getLong() {
      int step = oddCounter + 113;
      evenCounter = step % 128;
      CurrencyInfo value = this.currencyInfo;
      int next = evenCounter + 11;
      oddCounter = next % 128;
      return value;
   }

   public final void openFileInput(CurrencyInfo currencyInfo) {
      int step = evenCounter + 51;
      oddCounter = step % 128;
      this.currencyInfo = currencyInfo;
      int next = oddCounter + 81;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
   }

   /**
    * Returns totalAmount as last stored; it starts at 0.0.
    */
   public final double getInt() {
      int step = evenCounter + 79;
      oddCounter = step % 128;
      double value = this.totalAmount;
      if(step % 2 == 0) {
         int trap = 9 / 0;
      }
      return value;
   }

   /**
    * Stores totalAmount as given. Nothing here recomputes it from amount and tipAmount, so callers
    * keep the three consistent.
    */
   public final void openFileInput(double totalAmount) {
      int step = oddCounter + 45;
      evenCounter = step % 128;
      this.totalAmount = totalAmount;
      int next = oddCounter + 41;
      evenCounter = next % 128;
   }

   /**
    * Returns originalAmount, which starts at 0.0 and is independent of amount.
    */
   public final double getStringSet() {
      int step = evenCounter + 77;
      oddCounter = step % 128;
      if(step % 2 == 0) {
         throw null;
      }
      double value = this.originalAmount;
      int next = oddCounter + 55;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
      return value;
   }

   /**
    * Writes originalAmount, which getStringSet() reads back.
    */
   public final void setKeysetPrefName(double originalAmount) {
      int step = oddCounter + 39;
      evenCounter = step % 128;
      this.originalAmount = originalAmount;
      int next = oddCounter + 31;
      evenCounter = next % 128;
   }

   /**
    * Returns merchantDetail; openFileOutput(MerchantDetail) replaces it and accepts any reference.
    */
   public final MerchantDetail registerOnSharedPreferenceChangeListener() {
      int step = oddCounter + 47;
      evenCounter = step % 128;
      if(step % 2 != 0) {
         throw null;
      }
      MerchantDetail value = this.merchantDetail;
      int next = oddCounter + 113;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         int trap = 53 / 0;
      }
      return value;
   }

   public final void openFileOutput(MerchantDetail merchantDetail) {
      int step = oddCounter + 51;
      evenCounter = step % 128;
      this.merchantDetail = merchantDetail;
      if(step % 2 != 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
      int next = evenCounter + 61;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
   }

   /**
    * Returns the card-data object, either the one created in the constructor or one set through
    * the openFileInput overload for that type.
    */
   public final core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile$Builder contains() {
      int step = oddCounter + 79;
      evenCounter = step % 128;
      core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile$Builder value = this.cardData;
      if(step % 2 != 0) {
         int trap = 59 / 0;
      }
      int next = oddCounter + 77;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         int trap = 89 / 0;
      }
      return value;
   }

   /**
    * Replaces the card-data object with the given reference, which may be null; contains() then
    * returns it unchanged.
    */
   public final void openFileInput(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile$Builder cardData) {
      int step = oddCounter + 121;
      evenCounter = step % 128;
      this.cardData = cardData;
      if(step % 2 != 0) {
         throw null;
      }
   }

   public final String getFloat() {
      int step = oddCounter + 57;
      evenCounter = step % 128;
      if(step % 2 != 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
      return this.emvData;
   }

   /**
    * Writes emvData, which getFloat() reads back.
    */
   public final void write(String emvData) {
      int step = oddCounter + 103;
      evenCounter = step % 128;
      this.emvData = emvData;
      int next = evenCounter + 3;
      oddCounter = next % 128;
   }

   public final String edit() {
      int step = evenCounter + 105;
      oddCounter = step % 128;
      if(step % 2 == 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
      return this.emvTags;
   }

   /**
    * Writes emvTags, which edit() reads back. Both checks need an even sum, but each is an even
    * evenCounter plus an odd constant, so neither throws.
    */
   public final void markSupported(String emvTags) {
      int step = evenCounter + 17;
      oddCounter = step % 128;
      this.emvTags = emvTags;
      if(step % 2 == 0) {
         throw null;
      }
      int next = evenCounter + 85;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
   }

   /**
    * Returns additionalInfo, which is null for any record where
    * EncryptedFile(AdditionalTransactionInfo) was never called.
    */
   public final AdditionalTransactionInfo getBoolean() {
      int step = evenCounter + 7;
      oddCounter = step % 128;
      AdditionalTransactionInfo value = this.additionalInfo;
      if(step % 2 == 0) {
         int trap = 5 / 0;
      }
      int next = oddCounter + 57;
      evenCounter = next % 128;
      return value;
   }

   /**
    * Stores the AdditionalTransactionInfo reference, null included.
    */
   public final void EncryptedFile(AdditionalTransactionInfo additionalInfo) {
      int step = oddCounter + 99;
      evenCounter = step % 128;
      this.additionalInfo = additionalInfo;
      int next = evenCounter + 101;
      oddCounter = next % 128;
   }

   /**
    * Returns locale, which EncryptedFile$EncryptedFileOutputStream(String) sets.
    */
   public final String decryptKey() {
      int step = oddCounter + 97;
      evenCounter = step % 128;
      if(step % 2 != 0) {
         throw null;
      }
      return this.locale;
   }

   public final void EncryptedFile$EncryptedFileOutputStream(String locale) {
      int step = oddCounter + 13;
      evenCounter = step % 128;
      this.locale = locale;
      if(step % 2 != 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
      int next = evenCounter + 63;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
   }

   /**
    * Returns notes, which EncryptedFile$FileEncryptionScheme(String) sets; the no-argument
    * overload of that name sets the signed flag instead.
    */
   public final String getDecryptedObject() {
      int step = evenCounter + 57;
      oddCounter = step % 128;
      if(step % 2 == 0) {
         ((EncryptedFile)null).hashCode();
         throw null;
      }
      String value = this.notes;
      int next = evenCounter + 61;
      oddCounter = next % 128;
      return value;
   }

   public final void EncryptedFile$FileEncryptionScheme(String notes) {
      int step = oddCounter + 13;
      evenCounter = step % 128;
      this.notes = notes;
      int next = oddCounter + 55;
      evenCounter = next % 128;
   }
}
