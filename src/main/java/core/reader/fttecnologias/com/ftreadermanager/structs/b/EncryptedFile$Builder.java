/*
 * Holds eleven string fields for one message. The constructor presets messageType to "0800" and
 * processingCode to "950000" and starts the other nine as empty strings. Each of those nine has a
 * getter and a setter, while the two codes can only be read, so they keep their preset values for
 * the object's life. No field's getter and setter share a name, so pairs must be matched by the
 * field they touch; for example, build() reads messageType but build(String) writes acquirer.
 * Every accessor also advances two static counters shared by all instances, and each throwing
 * branch depends only on their parity.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.b;

public final class EncryptedFile$Builder {
   private String messageType;
   private String processingCode;
   private String amount;
   private String systemTrace;
   private String localTime;
   private String localDate;
   private String expiryDate;
   private String serviceCode;
   private String pinData;
   private String terminalField;
   private String acquirer;
   // Parity counters; the throwing branches stay unreachable while the first is even and the second odd.
   private static int evenCounter = 0;
   /**
    * Each update sets one counter to the other counter plus an odd constant, modulo 128. Because
    * 128 is even, the modulo keeps parity, and the values stay within 0 to 127, so the sums cannot
    * overflow.
    */
   private static int oddCounter = 1;

   public EncryptedFile$Builder() {
      this.messageType = "0800";
      this.processingCode = "950000";
      this.amount = "";
      this.systemTrace = "";
      this.localTime = "";
      this.localDate = "";
      this.expiryDate = "";
      this.serviceCode = "";
      this.pinData = "";
      this.terminalField = "";
      this.acquirer = "";
   }

   /**
    * Declaring a String return type makes this an ordinary method rather than a constructor,
    * despite the class name. It returns amount, which EncryptedFile(String) sets.
    */
   public final String EncryptedFile$Builder() {
      // Example from the starting state: oddCounter 1 plus 49 gives step 50, which is even, so
      // there is no throw and evenCounter becomes 50. Then 50 plus 31 gives 81, which is odd, so
      // oddCounter becomes 81 and the value is returned.
      int step = oddCounter + 49;
      evenCounter = step % 128;
      if(step % 2 != 0) {
         throw null;
      }
      String value = this.amount;
      int next = evenCounter + 31;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
      return value;
   }

   /**
    * Stores the argument as given, with no null or format check, before the parity test.
    */
   public final void EncryptedFile(String amount) {
      int step = oddCounter + 115;
      evenCounter = step % 128;
      this.amount = amount;
      if(step % 2 != 0) {
         ((EncryptedFile$Builder)null).hashCode();
         throw null;
      }
      int next = evenCounter + 21;
      oddCounter = next % 128;
   }

   public final String openFileOutput() {
      int step = evenCounter + 65;
      oddCounter = step % 128;
      if(step % 2 == 0) {
         throw null;
      }
      String value = this.systemTrace;
      int next = oddCounter + 121;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         ((EncryptedFile$Builder)null).hashCode();
         throw null;
      }
      return value;
   }

   /**
    * Writes systemTrace, the field openFileOutput() reads. The String-less openFileInput() reads
    * localTime instead, so the two overloads touch different fields.
    */
   public final void openFileInput(String systemTrace) {
      int step = oddCounter + 25;
      evenCounter = step % 128;
      this.systemTrace = systemTrace;
      int next = evenCounter + 109;
      oddCounter = next % 128;
   }

   public final String openFileInput() {
      int step = evenCounter + 11;
      oddCounter = step % 128;
      String value = this.localTime;
      int next = evenCounter + 71;
      oddCounter = next % 128;
      return value;
   }

   /**
    * Writes localTime, which openFileInput() reads back. The parity check follows the assignment,
    * so the field is already stored when the check runs.
    */
   public final void EncryptedFile$Builder(String localTime) {
      int step = oddCounter + 103;
      evenCounter = step % 128;
      this.localTime = localTime;
      int next = oddCounter + 31;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         ((EncryptedFile$Builder)null).hashCode();
         throw null;
      }
   }

   public final String setKeysetPrefName() {
      int step = oddCounter + 61;
      evenCounter = step % 128;
      String value = this.localDate;
      int next = oddCounter + 19;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         ((EncryptedFile$Builder)null).hashCode();
         throw null;
      }
      return value;
   }

   public final void openFileOutput(String localDate) {
      int step = evenCounter + 55;
      oddCounter = step % 128;
      this.localDate = localDate;
      int next = oddCounter + 71;
      evenCounter = next % 128;
   }

   /**
    * Returns expiryDate. next is an odd oddCounter plus 23 and therefore even, so the division by
    * zero is skipped; for example, an oddCounter of 1 gives 24.
    */
   public final String EncryptedFile() {
      int step = evenCounter + 123;
      oddCounter = step % 128;
      String value = this.expiryDate;
      int next = oddCounter + 23;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         int trap = 8 / 0;
      }
      return value;
   }

   public final void setKeysetPrefName(String expiryDate) {
      int step = oddCounter + 125;
      evenCounter = step % 128;
      this.expiryDate = expiryDate;
      int next = oddCounter + 123;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         throw null;
      }
   }

   public final String read() {
      int step = oddCounter + 13;
      evenCounter = step % 128;
      if(step % 2 != 0) {
         throw null;
      }
      return this.serviceCode;
   }

   /**
    * Writes serviceCode, which read() returns; read(String) writes pinData instead.
    */
   public final void EncryptedFile$EncryptedFileInputStream(String serviceCode) {
      int step = oddCounter + 9;
      evenCounter = step % 128;
      this.serviceCode = serviceCode;
      if(step % 2 != 0) {
         throw null;
      }
      int next = oddCounter + 85;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         throw null;
      }
   }

   public final String EncryptedFile$EncryptedFileInputStream() {
      int step = oddCounter + 103;
      evenCounter = step % 128;
      if(step % 2 != 0) {
         throw null;
      }
      String value = this.pinData;
      int next = evenCounter + 3;
      oddCounter = next % 128;
      return value;
   }

   public final void read(String pinData) {
      int step = oddCounter + 69;
      evenCounter = step % 128;
      this.pinData = pinData;
      int next = oddCounter + 99;
      evenCounter = next % 128;
   }

   /**
    * Returns the preset messageType, although build(String) with the same name writes acquirer.
    */
   public final String build() {
      int step = evenCounter + 97;
      oddCounter = step % 128;
      String value = this.messageType;
      int next = evenCounter + 85;
      oddCounter = next % 128;
      return value;
   }

   /**
    * Returns processingCode, whereas setKeysetAlias(String) writes terminalField.
    */
   public final String setKeysetAlias() {
      int step = oddCounter + 51;
      evenCounter = step % 128;
      String value = this.processingCode;
      int next = oddCounter + 85;
      evenCounter = next % 128;
      return value;
   }

   public final String skip() {
      int step = evenCounter + 45;
      oddCounter = step % 128;
      String value = this.terminalField;
      int next = oddCounter + 113;
      evenCounter = next % 128;
      return value;
   }

   /**
    * Both checks throw only on an even sum. Each sum adds an odd constant to an even evenCounter,
    * so both are odd and the store completes.
    */
   public final void setKeysetAlias(String terminalField) {
      int step = evenCounter + 13;
      oddCounter = step % 128;
      this.terminalField = terminalField;
      if(step % 2 == 0) {
         ((EncryptedFile$Builder)null).hashCode();
         throw null;
      }
      int next = evenCounter + 27;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         ((EncryptedFile$Builder)null).hashCode();
         throw null;
      }
   }

   public final String available() {
      int step = evenCounter + 7;
      oddCounter = step % 128;
      String value = this.acquirer;
      int next = oddCounter + 61;
      evenCounter = next % 128;
      return value;
   }

   public final void build(String acquirer) {
      int step = oddCounter + 23;
      evenCounter = step % 128;
      this.acquirer = acquirer;
      int next = oddCounter + 79;
      evenCounter = next % 128;
   }
}
