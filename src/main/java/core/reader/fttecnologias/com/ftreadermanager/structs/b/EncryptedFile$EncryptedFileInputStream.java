/*
 * Carries eight string fields for a message, with messageType preset to "0800", processingCode to
 * "880000" and the other six empty. The two codes have getters only. Each of the other six has a
 * getter and a setter under different names; for example, EncryptedFile() reads amount while
 * setKeysetPrefName(String) writes it. There is no explicit constructor, so the field initializers
 * supply every starting value. Each accessor updates the two static counters shared by all
 * instances before or after touching its field.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.b;

public final class EncryptedFile$EncryptedFileInputStream {
   private String messageType = "0800";
   private String processingCode = "880000";
   private String amount = "";
   private String traceNumber = "";
   private String localTime = "";
   private String localDate = "";
   private String track2 = "";
   private String pinData = "";
   // Parity counters; the throwing branches stay unreachable while the first is even and the second odd.
   private static int evenCounter = 0;
   /**
    * Because both counters are static, a call on any instance changes the state that every other
    * instance's next call starts from.
    */
   private static int oddCounter = 1;

   /**
    * Example: oddCounter 1 plus 125 gives 126, which is even, so the throw is skipped, evenCounter
    * becomes 126 and messageType is returned.
    */
   public final String EncryptedFile$Builder() {
      int step = oddCounter + 125;
      evenCounter = step % 128;
      if(step % 2 != 0) {
         throw null;
      }
      return this.messageType;
   }

   public final String openFileOutput() {
      int step = oddCounter + 87;
      evenCounter = step % 128;
      if(step % 2 != 0) {
         ((EncryptedFile$EncryptedFileInputStream)null).hashCode();
         throw null;
      }
      return this.processingCode;
   }

   public final String EncryptedFile() {
      int step = evenCounter + 67;
      oddCounter = step % 128;
      if(step % 2 == 0) {
         ((EncryptedFile$EncryptedFileInputStream)null).hashCode();
         throw null;
      }
      return this.amount;
   }

   /**
    * Writes amount. Both sums start from an even evenCounter, so they are odd, and the throw,
    * which needs an even next, is skipped.
    */
   public final void setKeysetPrefName(String amount) {
      int step = evenCounter + 111;
      oddCounter = step % 128;
      this.amount = amount;
      int next = evenCounter + 45;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
   }

   public final String openFileInput() {
      int step = evenCounter + 45;
      oddCounter = step % 128;
      if(step % 2 == 0) {
         ((EncryptedFile$EncryptedFileInputStream)null).hashCode();
         throw null;
      }
      String value = this.traceNumber;
      int next = oddCounter + 95;
      evenCounter = next % 128;
      return value;
   }

   public final void openFileOutput(String traceNumber) {
      int step = evenCounter + 25;
      oddCounter = step % 128;
      this.traceNumber = traceNumber;
      if(step % 2 == 0) {
         throw null;
      }
      int next = evenCounter + 103;
      oddCounter = next % 128;
   }

   public final String setKeysetPrefName() {
      int step = oddCounter + 13;
      evenCounter = step % 128;
      if(step % 2 != 0) {
         throw null;
      }
      String value = this.localTime;
      int next = evenCounter + 25;
      oddCounter = next % 128;
      return value;
   }

   public final void openFileInput(String localTime) {
      int step = evenCounter + 43;
      oddCounter = step % 128;
      this.localTime = localTime;
      int next = oddCounter + 41;
      evenCounter = next % 128;
   }

   public final String read() {
      int step = evenCounter + 103;
      oddCounter = step % 128;
      String value = this.localDate;
      int next = oddCounter + 97;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         ((EncryptedFile$EncryptedFileInputStream)null).hashCode();
         throw null;
      }
      return value;
   }

   /**
    * Writes localDate, which read() returns. Only oddCounter changes here, because there is a
    * single update.
    */
   public final void EncryptedFile$Builder(String localDate) {
      int step = evenCounter + 25;
      oddCounter = step % 128;
      this.localDate = localDate;
      if(step % 2 == 0) {
         ((EncryptedFile$EncryptedFileInputStream)null).hashCode();
         throw null;
      }
   }

   public final String build() {
      int step = oddCounter + 53;
      evenCounter = step % 128;
      String value = this.track2;
      int next = evenCounter + 99;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         ((EncryptedFile$EncryptedFileInputStream)null).hashCode();
         throw null;
      }
      return value;
   }

   /**
    * Writes track2, which build() returns; the assignment happens before the parity check.
    */
   public final void EncryptedFile(String track2) {
      int step = oddCounter + 5;
      evenCounter = step % 128;
      this.track2 = track2;
      if(step % 2 != 0) {
         throw null;
      }
   }

   /**
    * The String return type makes this a method, despite its matching the class name. It returns
    * pinData, which setKeysetAlias(String) sets. oddCounter plus 65 is even for any odd
    * oddCounter, so the division by zero is not reached.
    */
   public final String EncryptedFile$EncryptedFileInputStream() {
      int step = oddCounter + 65;
      evenCounter = step % 128;
      String value = this.pinData;
      if(step % 2 != 0) {
         int trap = 2 / 0;
      }
      return value;
   }

   public final void setKeysetAlias(String pinData) {
      int step = evenCounter + 29;
      oddCounter = step % 128;
      this.pinData = pinData;
      if(step % 2 == 0) {
         int trap = 83 / 0;
      }
   }
}
