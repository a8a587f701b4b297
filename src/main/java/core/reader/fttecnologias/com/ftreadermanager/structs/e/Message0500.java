/*
 * Holds the fields of a 0500 message and exposes them through getters and setters. The prefix
 * "0500", suffix "000000", the "051" value returned by getFrameLength and the service code "00"
 * are fixed, and the card, key, PIN-block, holder, track, label and error strings start empty.
 * Each accessor adds an odd constant to one of two static counters and stores the sum modulo 128
 * into a counter, then tests the sum's parity. On some parities the call throws a
 * NullPointerException (throw null) or an ArithmeticException (division by zero) instead of
 * finishing. The counters are shared by every instance, so whether a call returns depends on all
 * earlier accessor calls.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.e;

public final class Message0500 {
   // Contadores alterados a cada acesso; conforme a paridade, alguns caminhos lançam exceção
   private static int phaseA = 0;
   /**
    * The two counters start at 0 and 1. Every update is reduced modulo 128, so both stay in 0..127
    * and the additions cannot overflow. Because 128 is even, the reduction keeps the parity of the
    * sum.
    */
   private static int phaseB = 1;
   /**
    * No setter exists for prefix, suffix, expiry or serviceCode, so they keep these initial
    * values.
    */
   private String prefix = "0500";
   private String suffix = "000000";
   private String cardNumber = "";
   private String expiry = "051";
   private String serviceCode = "00";
   private String sessionKey = "";
   private String pinBlock = "";
   private String holderName = "";
   private String trackOne = "";
   private String trackTwo = "";
   private String errorMessage = "";
   private String label = "";
   private String errorText = "";

   /**
    * Neither parity is used here, so this getter never throws. Starting from phaseB 1, phaseA
    * becomes 54 and then 48, and phaseB is left unchanged.
    */
   public final String getCardNumber() {
      int currentPhaseA = phaseB + 53;
      phaseA = currentPhaseA % 128;
      int moduloResult = currentPhaseA % 2;
      String cardNumberValue = this.cardNumber;
      int moduloCheck = phaseB + 47;
      phaseA = moduloCheck % 128;
      int suffixValue = moduloCheck % 2;
      return cardNumberValue;
   }

   /**
    * The field is assigned before the parity switch, so the new number is kept even when the call
    * throws. Starting from phaseA 0, the sum is 43, which is odd, so phaseB becomes 43 and the
    * call returns.
    */
   public final void setCardNumber(String cardNumber) {
      int currentPhaseA = phaseA + 43;
      phaseB = currentPhaseA % 128;
      byte condition = (byte)(currentPhaseA % 2 == 0 ? 0 : 1);
      this.cardNumber = cardNumber;
      switch(condition) {
         case 0:
            throw null;
         default:
            return;
      }
   }

   /**
    * The call throws when phaseB+43 is odd, which happens when phaseB is even. Starting from
    * phaseB 1, the sum is 44, so phaseA becomes 44 and the key is returned.
    */
   public final String getSessionKey() {
      int currentPhaseA = phaseB + 43;
      phaseA = currentPhaseA % 128;
      boolean isOdd = currentPhaseA % 2 != 0;
      String sessionKeyValue = this.sessionKey;
      if (isOdd) {
         int suffixValue = 48 / 0;
      }

      return sessionKeyValue;
   }

   /**
    * The call throws when phaseA+57 is even, which happens when phaseA is odd. The
    * super.hashCode() result on that path is discarded.
    */
   public final void setSessionKey(String sessionKey) {
      int currentPhaseA = phaseA + 57;
      phaseB = currentPhaseA % 128;
      byte branch = (byte)(currentPhaseA % 2 == 0 ? 0 : 1);
      this.sessionKey = sessionKey;
      switch(branch) {
         case 0:
            super.hashCode();
            throw null;
         case 1:
            return;
      }
   }

   /**
    * The second sum equals phaseA+46 modulo 128 and has the same parity as the incoming phaseA, so
    * the call throws when phaseA is odd. Starting from phaseA 0, phaseB becomes 45 and phaseA
    * becomes 46, and the PIN block is returned.
    */
   public final String getPinBlock() {
      int currentPhaseA = phaseA + 45;
      phaseB = currentPhaseA % 128;
      boolean checkBit = currentPhaseA % 2 != 0;
      String pinBlockValue = this.pinBlock;
      int moduloCheck = phaseB + 1;
      phaseA = moduloCheck % 128;
      boolean result = moduloCheck % 2 != 0;
      if (result) {
         int shouldRaise = 35 / 0;
      }

      return pinBlockValue;
   }

   /**
    * The value is stored first, and the call throws when phaseB+9 is odd. Starting from phaseB 1,
    * the sum is 10, so phaseA becomes 10 and the call returns.
    */
   public final void setPinBlock(String pinBlock) {
      int currentPhaseA = phaseB + 9;
      phaseA = currentPhaseA % 128;
      boolean isOdd = currentPhaseA % 2 != 0;
      this.pinBlock = pinBlock;
      if (isOdd) {
         throw null;
      }
   }

   /**
    * This getter never throws. phaseA ends at (phaseB+41)%128.
    */
   public final String getHolderName() {
      int currentPhaseA = phaseB + 25;
      phaseA = currentPhaseA % 128;
      int moduloResult = currentPhaseA % 2;
      String holderNameValue = this.holderName;
      int moduloCheck = phaseB + 41;
      phaseA = moduloCheck % 128;
      int parity = moduloCheck % 2;
      return holderNameValue;
   }

   /**
    * phaseB does not change between the two tests, and 87 and 83 differ by an even number, so any
    * call that passes the first test also returns. Starting from phaseB 1, the sums are 88 and 84,
    * and phaseA ends at 84.
    */
   public final void setHolderName(String holderName) {
      int currentPhaseA = phaseB + 87;
      phaseA = currentPhaseA % 128;
      byte branch = (byte)(currentPhaseA % 2 != 0 ? 0 : 1);
      this.holderName = holderName;
      switch(branch) {
         case 1:
            currentPhaseA = phaseB + 83;
            phaseA = currentPhaseA % 128;
            byte finalBranch = (byte)(currentPhaseA % 2 != 0 ? 13 : 82);
            switch(finalBranch) {
               default:
                  int shouldRaise = 48 / 0;
               case 82:
                  return;
            }
         default:
            super.hashCode();
            throw null;
      }
   }

   /**
    * The second sum has the parity of phaseA+192, so the call throws when the incoming phaseA is
    * odd. Starting from phaseA 0, phaseB becomes 97 and phaseA becomes 64, and the track is
    * returned.
    */
   public final String getTrackOne() {
      int currentPhaseA = phaseA + 97;
      phaseB = currentPhaseA % 128;
      int moduloResult = currentPhaseA % 2;
      String trackOneValue = this.trackOne;
      int moduloCheck = phaseB + 95;
      phaseA = moduloCheck % 128;
      byte branch = (byte)(moduloCheck % 2 != 0 ? 0 : 1);
      switch(branch) {
         default:
            return trackOneValue;
         case 0:
            super.hashCode();
            throw null;
      }
   }

   /**
    * An odd first sum leaves phaseB odd, which makes phaseB+25 even, so the call returns only when
    * phaseA+63 is odd. Starting from phaseA 0, phaseB becomes 63 and phaseA becomes 88.
    */
   public final void setTrackOne(String trackOne) {
      int currentPhaseA = phaseA + 63;
      phaseB = currentPhaseA % 128;
      byte firstBranch = (byte)(currentPhaseA % 2 == 0 ? 12 : 38);
      this.trackOne = trackOne;
      switch(firstBranch) {
         case 38:
            currentPhaseA = phaseB + 25;
            phaseA = currentPhaseA % 128;
            byte secondBranch = (byte)(currentPhaseA % 2 != 0 ? 0 : 1);
            switch(secondBranch) {
               case 0:
                  throw null;
               default:
                  return;
            }
         default:
            super.hashCode();
            throw null;
      }
   }

   /**
    * The two sums together add phaseB+114, so the call throws when the incoming phaseB is even.
    * Starting from phaseB 1, phaseA becomes 26 and phaseB becomes 115, and "0500" is returned.
    */
   public final String getPrefix() {
      int currentPhaseA = phaseB + 25;
      phaseA = currentPhaseA % 128;
      int moduloResult = currentPhaseA % 2;
      String prefixValue = this.prefix;
      int moduloCheck = phaseA + 89;
      phaseB = moduloCheck % 128;
      byte branch = (byte)(moduloCheck % 2 == 0 ? 0 : 1);
      switch(branch) {
         case 0:
            int shouldRaise = 75 / 0;
         default:
            return prefixValue;
      }
   }

   /**
    * The call throws when phaseA+69 is even, which happens when phaseA is odd. Starting from
    * phaseA 0, it returns "000000" with phaseB at 69.
    */
   public final String getSuffix() {
      int currentPhaseA = phaseA + 69;
      phaseB = currentPhaseA % 128;
      byte firstBranch = (byte)(currentPhaseA % 2 == 0 ? 0 : 1);
      String suffixValue;
      switch(firstBranch) {
         case 1:
         default:
            suffixValue = this.suffix;
            break;
         case 0:
            suffixValue = this.suffix;
            int shouldRaise = 93 / 0;
      }

      return suffixValue;
   }

   /**
    * The call returns the expiry field only when phaseB+91 is even. Starting from phaseB 1, the
    * sum is 92, so it returns "051".
    */
   public final String getFrameLength() {
      int currentPhaseA = phaseB + 91;
      phaseA = currentPhaseA % 128;
      byte branch = (byte)(currentPhaseA % 2 != 0 ? 33 : 97);
      switch(branch) {
         case 97:
            return this.expiry;
         default:
            throw null;
      }
   }

   /**
    * The second sum has the parity of phaseA+172, so the call throws when the incoming phaseA is
    * odd. Starting from phaseA 0, phaseB becomes 105 and phaseA becomes 44.
    */
   public final String getServiceCode() {
      int currentPhaseA = phaseA + 105;
      phaseB = currentPhaseA % 128;
      int moduloResult = currentPhaseA % 2;
      String serviceCodeValue = this.serviceCode;
      currentPhaseA = phaseB + 67;
      phaseA = currentPhaseA % 128;
      byte branch = (byte)(currentPhaseA % 2 != 0 ? 0 : 1);
      switch(branch) {
         case 0:
            throw null;
         default:
            return serviceCodeValue;
      }
   }

   /**
    * This getter never throws. phaseB ends at (phaseA+13)%128.
    */
   public final String getTrackTwo() {
      int currentPhaseA = phaseB + 115;
      phaseA = currentPhaseA % 128;
      int moduloResult = currentPhaseA % 2;
      String trackTwoValue = this.trackTwo;
      int moduloCheck = phaseA + 13;
      phaseB = moduloCheck % 128;
      int parity = moduloCheck % 2;
      return trackTwoValue;
   }

   /**
    * The call throws when phaseB is even. Starting from phaseB 1, the sum is 122, so phaseA
    * becomes 122 and the call returns.
    */
   public final void setTrackTwo(String trackTwo) {
      int currentPhaseA = phaseB + 121;
      phaseA = currentPhaseA % 128;
      byte branch = (byte)(currentPhaseA % 2 != 0 ? 0 : 1);
      this.trackTwo = trackTwo;
      switch(branch) {
         case 0:
            throw null;
         default:
            return;
      }
   }

   /**
    * The call throws when phaseA is odd. Both branch values of the inner switch are 0, so every
    * call that passes the first test returns the message.
    */
   public final String getErrorMessage() {
      int currentPhaseA = phaseA + 1;
      phaseB = currentPhaseA % 128;
      byte firstBranch = (byte)(currentPhaseA % 2 == 0 ? 0 : 1);
      String errorMessageValue;
      switch(firstBranch) {
         default:
            errorMessageValue = this.errorMessage;
            currentPhaseA = phaseB + 3;
            phaseA = currentPhaseA % 128;
            byte secondBranch = (byte)(currentPhaseA % 2 != 0 ? 0 : 0);
            switch(secondBranch) {
               case 0:
               default:
                  return errorMessageValue;
            }
         case 0:
            super.hashCode();
            throw null;
      }
   }

   /**
    * A division by zero follows the store when phaseB+105 is odd. Starting from phaseB 1, the sum
    * is 106, so the call returns.
    */
   public final void setErrorMessage(String errorMessage) {
      int currentPhaseA = phaseB + 105;
      phaseA = currentPhaseA % 128;
      byte firstBranch = (byte)(currentPhaseA % 2 != 0 ? 85 : 52);
      this.errorMessage = errorMessage;
      switch(firstBranch) {
         case 85:
            int shouldRaise = 93 / 0;
         default:
      }
   }

   /**
    * The second sum adds 11 to the same phaseA, so it has the parity of the first sum. The call
    * therefore throws exactly when phaseA is odd and otherwise returns the label. Starting from
    * phaseA 0, phaseB becomes 5 and then 11.
    */
   public final String getLabel() {
      int currentPhaseA = phaseA + 5;
      phaseB = currentPhaseA % 128;
      int moduloResult = currentPhaseA % 2;
      byte branch = (byte)(moduloResult == 0 ? 1 : 0);
      switch(branch) {
         case 0:
            String labelValue = this.label;
            int moduloCheck = phaseA + 11;
            phaseB = moduloCheck % 128;
            byte secondBranch = (byte)(moduloCheck % 2 != 0 ? 0 : 1);
            switch(secondBranch) {
               case 1:
                  int shouldRaise = 72 / 0;
                  return labelValue;
               default:
                  return labelValue;
            }
         default:
            throw null;
      }
   }

   /**
    * The call throws when phaseA+57 is even, which happens when phaseA is odd.
    */
   public final void setLabel(String label) {
      int currentPhaseA = phaseA + 57;
      phaseB = currentPhaseA % 128;
      byte firstBranch = (byte)(currentPhaseA % 2 == 0 ? 54 : 53);
      this.label = label;
      switch(firstBranch) {
         case 53:
            break;
         default:
            super.hashCode();
            throw null;
      }
   }

   /**
    * This getter never throws. It writes only phaseB, which ends at (phaseA+63)%128.
    */
   public final String getErrorText() {
      int currentPhaseA = phaseA + 73;
      phaseB = currentPhaseA % 128;
      int moduloResult = currentPhaseA % 2;
      String errorTextValue = this.errorText;
      int moduloCheck = phaseA + 63;
      phaseB = moduloCheck % 128;
      int suffixValue = moduloCheck % 2;
      return errorTextValue;
   }

   /**
    * The call throws when phaseA+123 is even, which happens when phaseA is odd.
    */
   public final void setErrorText(String errorText) {
      int currentPhaseA = phaseA + 123;
      phaseB = currentPhaseA % 128;
      byte branch = (byte)(currentPhaseA % 2 == 0 ? 89 : 26);
      this.errorText = errorText;
      switch(branch) {
         case 89:
            throw null;
         default:
            return;
      }
   }
}
