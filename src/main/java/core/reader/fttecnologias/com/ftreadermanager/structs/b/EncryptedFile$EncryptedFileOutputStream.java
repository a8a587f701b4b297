/*
 * Carries eight string fields for a message. It presets messageType to "0800" and processingCode
 * to "910000" and leaves pan, expiryDate, serviceCode, cardholderName, track2 and pinData empty
 * until set. The two codes can only be read, through skip() and setKeysetAlias(); the other six
 * each have a getter and a setter. Overloads that share a name often touch different fields, so
 * the argument list decides which field a call reaches. Every accessor also advances the two
 * static counters shared by all instances.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.b;

public final class EncryptedFile$EncryptedFileOutputStream {
   private String messageType = "0800";
   private String processingCode = "910000";
   private String pan = "";
   private String expiryDate = "";
   private String serviceCode = "";
   private String cardholderName = "";
   private String track2 = "";
   private String pinData = "";
   // Parity counters; the throwing branches stay unreachable while the first is even and the second odd.
   private static int evenCounter = 0;
   private static int oddCounter = 1;

   /**
    * Returns pan, which EncryptedFile$Builder(String) writes, whereas EncryptedFile(String) writes
    * serviceCode.
    */
   public final String EncryptedFile() {
      int step = evenCounter + 79;
      oddCounter = step % 128;
      String value = this.pan;
      int next = evenCounter + 51;
      oddCounter = next % 128;
      return value;
   }

   public final void EncryptedFile$Builder(String pan) {
      int step = evenCounter + 113;
      oddCounter = step % 128;
      this.pan = pan;
      if(step % 2 == 0) {
         int trap = 24 / 0;
      }
   }

   public final String EncryptedFile$Builder() {
      int step = evenCounter + 113;
      oddCounter = step % 128;
      String value = this.expiryDate;
      int next = evenCounter + 101;
      oddCounter = next % 128;
      return value;
   }

   public final void setKeysetPrefName(String expiryDate) {
      int step = oddCounter + 77;
      evenCounter = step % 128;
      this.expiryDate = expiryDate;
      if(step % 2 != 0) {
         throw null;
      }
   }

   /**
    * Returns serviceCode. Both steps add an odd constant to an even evenCounter, giving odd sums,
    * so neither division by zero runs; with evenCounter 0 the sums are 9 and 103.
    */
   public final String setKeysetPrefName() {
      int step = evenCounter + 9;
      oddCounter = step % 128;
      String value = this.serviceCode;
      if(step % 2 == 0) {
         int trap = 95 / 0;
      }
      int next = evenCounter + 103;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         int trap = 21 / 0;
      }
      return value;
   }

   public final void EncryptedFile(String serviceCode) {
      int step = evenCounter + 61;
      oddCounter = step % 128;
      this.serviceCode = serviceCode;
      int next = evenCounter + 103;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         int trap = 78 / 0;
      }
   }

   public final String openFileInput() {
      int step = evenCounter + 3;
      oddCounter = step % 128;
      String value = this.cardholderName;
      int next = evenCounter + 83;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
      return value;
   }

   /**
    * Writes cardholderName, which openFileInput() reads back; openFileInput(String) writes track2
    * instead.
    */
   public final void openFileOutput(String cardholderName) {
      int step = evenCounter + 123;
      oddCounter = step % 128;
      this.cardholderName = cardholderName;
      int next = evenCounter + 73;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
   }

   /**
    * Returns track2. The first check throws only on an even step and the second only on an odd
    * next. An even evenCounter makes step odd, and the resulting odd oddCounter makes next even.
    */
   public final String openFileOutput() {
      int step = evenCounter + 53;
      oddCounter = step % 128;
      if(step % 2 == 0) {
         throw null;
      }
      String value = this.track2;
      int next = oddCounter + 19;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         int trap = 82 / 0;
      }
      return value;
   }

   public final void openFileInput(String track2) {
      int step = evenCounter + 21;
      oddCounter = step % 128;
      this.track2 = track2;
      int next = oddCounter + 35;
      evenCounter = next % 128;
      if(next % 2 != 0) {
         ((EncryptedFile$EncryptedFileOutputStream)null).hashCode();
         throw null;
      }
   }

   /**
    * Example: oddCounter 1 plus 1 gives 2, which is even, so messageType is returned with
    * evenCounter 2, and oddCounter then becomes (2 + 111) % 128 = 113.
    */
   public final String skip() {
      int step = oddCounter + 1;
      evenCounter = step % 128;
      if(step % 2 != 0) {
         throw null;
      }
      String value = this.messageType;
      int next = evenCounter + 111;
      oddCounter = next % 128;
      return value;
   }

   public final String setKeysetAlias() {
      int step = evenCounter + 85;
      oddCounter = step % 128;
      String value = this.processingCode;
      int next = evenCounter + 75;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         throw null;
      }
      return value;
   }

   public final String read() {
      int step = oddCounter + 89;
      evenCounter = step % 128;
      if(step % 2 != 0) {
         throw null;
      }
      return this.pinData;
   }

   /**
    * Writes pinData, which read() returns, even though setKeysetAlias() without an argument
    * returns processingCode.
    */
   public final void setKeysetAlias(String pinData) {
      int step = oddCounter + 109;
      evenCounter = step % 128;
      this.pinData = pinData;
      int next = evenCounter + 25;
      oddCounter = next % 128;
      if(next % 2 == 0) {
         ((EncryptedFile$EncryptedFileOutputStream)null).hashCode();
         throw null;
      }
   }
}
