/*
 * Holds the fields of a 0800 message: a fixed header "0800" and trailer "900000", card strings
 * (PAN, expiry, track 2, cardholder, card type), a SecurityStatus and several text fields. Each
 * accessor adds an odd constant to a static counter, stores the sum modulo 128 into phaseA or
 * phaseB, and for many accessors tests the parity to throw a NullPointerException (throw null) or
 * an ArithmeticException (division by zero). Because 128 is even, each outcome reduces to the
 * parity of one incoming counter. The counters are static, so the result of a call depends on all
 * earlier accessor calls across instances.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.e;

import core.reader.fttecnologias.com.ftreadermanager.enums.SecurityStatus;

public final class Message0800 {
   // Contadores alterados a cada acesso; conforme a paridade, alguns caminhos lançam exceção
   private static int phaseA = 0;
   /**
    * The counters start at 0 and 1 and are always reduced modulo 128, so they stay in 0..127.
    */
   private static int phaseB = 1;
   /**
    * Header and trailer have no setters and keep these values.
    */
   private String header = "0800";
   private String trailer = "900000";
   private String pan = "";
   private String expiryDate = "";
   private String track2 = "";
   private String cardholder = "";
   private String cardType = "";
   private SecurityStatus status;
   private String nameText;
   private String sessionToken;
   private String messageText;
   private String detail;

   /**
    * The constructor sets status to NONE and the text fields to empty strings, so the getters
    * return non-null values before any setter runs. The setters store whatever they are given,
    * null included.
    */
   public Message0800() {
      this.status = SecurityStatus.NONE;
      this.nameText = "";
      this.sessionToken = "";
      this.messageText = "";
      this.detail = "";
   }

   /**
    * Both tests add an odd constant to the same phaseA, and 31 and 123 differ by an even number,
    * so the call returns the header exactly when phaseA is even. Starting from phaseA 0, phaseB
    * ends at 123.
    */
   public final String getHeader() {
      int moduloResult = phaseA + 31;
      phaseB = moduloResult % 128;
      byte condition = (byte)(moduloResult % 2 == 0 ? 1 : 0);
      switch(condition) {
         case 1:
            super.hashCode();
            throw null;
         default:
            moduloResult = phaseA + 123;
            phaseB = moduloResult % 128;
            byte checkValue = (byte)(moduloResult % 2 == 0 ? 98 : 43);
            switch(checkValue) {
               case 98:
                  throw null;
               default:
                  return this.header;
            }
      }
   }

   /**
    * The call throws when phaseA+39 is even, which happens when phaseA is odd.
    */
   public final String getTrailer() {
      int moduloResult = phaseA + 39;
      phaseB = moduloResult % 128;
      byte checkValue = (byte)(moduloResult % 2 == 0 ? 1 : 0);
      switch(checkValue) {
         case 1:
            throw null;
         default:
            return this.trailer;
      }
   }

   /**
    * phaseB is not changed between the two tests, so the call returns exactly when phaseB is odd.
    * Starting from phaseB 1, the sums are 106 and 8, and phaseA ends at 8.
    */
   public final String getPan() {
      int moduloResult = phaseB + 105;
      phaseA = moduloResult % 128;
      byte condition = (byte)(moduloResult % 2 != 0 ? 4 : 61);
      switch(condition) {
         case 4:
            super.hashCode();
            throw null;
         default:
            String panValue = this.pan;
            moduloResult = phaseB + 7;
            phaseA = moduloResult % 128;
            byte checkValue = (byte)(moduloResult % 2 != 0 ? 27 : 6);
            switch(checkValue) {
               default:
                  throw null;
               case 6:
                  return panValue;
            }
      }
   }

   /**
    * The pan is stored before the check. The combined sum phaseB+74 has the parity of the incoming
    * phaseB, so the call throws when phaseB is even. Starting from phaseB 1, phaseA becomes 52 and
    * phaseB becomes 75.
    */
   public final void setPan(String pan) {
      int moduloResult = phaseB + 51;
      phaseA = moduloResult % 128;
      boolean isOdd = moduloResult % 2 != 0;
      this.pan = pan;
      moduloResult = phaseA + 23;
      phaseB = moduloResult % 128;
      byte checkValue = (byte)(moduloResult % 2 == 0 ? 0 : 1);
      switch(checkValue) {
         case 0:
            int shouldRaise = 89 / 0;
         default:
      }
   }

   /**
    * The combined sum phaseA+162 has the parity of the incoming phaseA, so the call throws when
    * phaseA is odd. Starting from phaseA 0, phaseB becomes 115 and phaseA becomes 162%128, which
    * is 34.
    */
   public final String getExpiryDate() {
      int moduloResult = phaseA + 115;
      phaseB = moduloResult % 128;
      int parity = moduloResult % 2;
      String expiryDateValue = this.expiryDate;
      int moduloCheck = phaseB + 47;
      phaseA = moduloCheck % 128;
      byte branch = (byte)(moduloCheck % 2 != 0 ? 0 : 1);
      switch(branch) {
         case 1:
            return expiryDateValue;
         default:
            super.hashCode();
            throw null;
      }
   }

   /**
    * The value is stored first. The combined sum phaseA+138 means the call throws when the
    * incoming phaseA is odd. Starting from phaseA 0, phaseB becomes 95 and phaseA becomes 10.
    */
   public final void setExpiryDate(String expiryDate) {
      int moduloResult = phaseA + 95;
      phaseB = moduloResult % 128;
      int moduloCheck = moduloResult % 2;
      this.expiryDate = expiryDate;
      moduloResult = phaseB + 43;
      phaseA = moduloResult % 128;
      byte firstBranch = (byte)(moduloResult % 2 != 0 ? 71 : 77);
      switch(firstBranch) {
         case 77:
            return;
         default:
            int shouldRaise = 15 / 0;
      }
   }

   /**
    * This getter never throws. It writes only phaseA, which ends at (phaseB+27)%128.
    */
   public final String getTrack2() {
      int moduloResult = phaseB + 97;
      phaseA = moduloResult % 128;
      int parity = moduloResult % 2;
      String track2Value = this.track2;
      int moduloCheck = phaseB + 27;
      phaseA = moduloCheck % 128;
      int checkParity = moduloCheck % 2;
      return track2Value;
   }

   /**
    * This setter never throws. It writes only phaseB, which ends at (phaseA+79)%128.
    */
   public final void setTrack2(String track2) {
      int moduloResult = phaseA + 3;
      phaseB = moduloResult % 128;
      int moduloCheck = moduloResult % 2;
      this.track2 = track2;
      moduloResult = phaseA + 79;
      phaseB = moduloResult % 128;
      int parity = moduloResult % 2;
   }

   /**
    * A division by zero follows when phaseB+97 is odd, which happens when phaseB is even. Starting
    * from phaseB 1, phaseA becomes 98 and phaseB becomes 187%128, which is 59.
    */
   public final String getCardholder() {
      int moduloResult = phaseB + 97;
      phaseA = moduloResult % 128;
      String cardholderValue;
      switch(moduloResult % 2 != 0 ? 3 : 20) {
         default:
            cardholderValue = this.cardholder;
            break;
         case 3:
            cardholderValue = this.cardholder;
            int shouldRaise = 96 / 0;
      }

      moduloResult = phaseA + 89;
      phaseB = moduloResult % 128;
      int moduloCheck = moduloResult % 2;
      return cardholderValue;
   }

   /**
    * This setter never throws. It updates both counters in turn.
    */
   public final void setCardholder(String cardholder) {
      int moduloResult = phaseA + 91;
      phaseB = moduloResult % 128;
      int moduloCheck = moduloResult % 2;
      this.cardholder = cardholder;
      moduloResult = phaseB + 75;
      phaseA = moduloResult % 128;
      int parity = moduloResult % 2;
   }

   /**
    * The call throws when phaseB+49 is odd, which happens when phaseB is even.
    */
   public final String getCardType() {
      int moduloResult = phaseB + 49;
      phaseA = moduloResult % 128;
      byte checkValue = (byte)(moduloResult % 2 != 0 ? 71 : 19);
      switch(checkValue) {
         default:
            return this.cardType;
         case 71:
            super.hashCode();
            throw null;
      }
   }

   /**
    * The card type is stored, then the call throws when phaseA is odd. Starting from phaseA 0,
    * phaseB becomes 93 and phaseA becomes 216%128, which is 88.
    */
   public final void setCardType(String cardType) {
      int moduloResult = phaseA + 93;
      phaseB = moduloResult % 128;
      byte firstBranch = (byte)(moduloResult % 2 == 0 ? 1 : 0);
      this.cardType = cardType;
      switch(firstBranch) {
         case 0:
            moduloResult = phaseB + 123;
            phaseA = moduloResult % 128;
            int parity = moduloResult % 2;
            return;
         default:
            super.hashCode();
            throw null;
      }
   }

   /**
    * phaseA here holds the even first sum, so phaseA+39 is odd and every call that passes the
    * first test returns. The call therefore throws exactly when phaseB is even. Starting from
    * phaseB 1, phaseA becomes 100 and phaseB becomes 11.
    */
   public final SecurityStatus getStatus() {
      int moduloResult = phaseB + 99;
      phaseA = moduloResult % 128;
      byte condition = (byte)(moduloResult % 2 != 0 ? 7 : 66);
      switch(condition) {
         case 66:
            SecurityStatus statusValue = this.status;
            moduloResult = phaseA + 39;
            phaseB = moduloResult % 128;
            byte checkValue = (byte)(moduloResult % 2 == 0 ? 57 : 93);
            switch(checkValue) {
               case 93:
                  return statusValue;
               default:
                  int shouldRaise = 59 / 0;
                  return statusValue;
            }
         default:
            throw null;
      }
   }

   /**
    * This setter never throws, and only phaseA changes. It ends at (phaseB+117)%128.
    */
   public final void setStatus(SecurityStatus status) {
      int moduloResult = phaseB + 125;
      phaseA = moduloResult % 128;
      int moduloCheck = moduloResult % 2;
      this.status = status;
      moduloResult = phaseB + 117;
      phaseA = moduloResult % 128;
      int parity = moduloResult % 2;
   }

   /**
    * A division by zero follows when phaseB+5 is odd, which happens when phaseB is even. The
    * closing update then sets phaseB to (phaseA+111)%128.
    */
   public final String getNameText() {
      int moduloResult = phaseB + 5;
      phaseA = moduloResult % 128;
      String nameTextValue;
      switch(moduloResult % 2 != 0 ? 1 : 0) {
         case 1:
            nameTextValue = this.nameText;
            int shouldRaise = 17 / 0;
            break;
         default:
            nameTextValue = this.nameText;
      }

      moduloResult = phaseA + 111;
      phaseB = moduloResult % 128;
      int moduloCheck = moduloResult % 2;
      return nameTextValue;
   }

   /**
    * This setter never throws. Both updates write phaseB, which ends at (phaseA+79)%128.
    */
   public final void setNameText(String nameText) {
      int moduloResult = phaseA + 115;
      phaseB = moduloResult % 128;
      int moduloCheck = moduloResult % 2;
      this.nameText = nameText;
      moduloResult = phaseA + 79;
      phaseB = moduloResult % 128;
      int parity = moduloResult % 2;
   }

   /**
    * Only the second sum, phaseA+51, decides the outcome, so the call throws when phaseA is odd.
    * Starting from phaseA 0, phaseB ends at 51.
    */
   public final String getSessionToken() {
      int moduloResult = phaseA + 1;
      phaseB = moduloResult % 128;
      int moduloCheck = moduloResult % 2;
      String moduloResultValue = this.sessionToken;
      moduloResult = phaseA + 51;
      phaseB = moduloResult % 128;
      byte checkValue = (byte)(moduloResult % 2 == 0 ? 93 : 14);
      switch(checkValue) {
         default:
            return moduloResultValue;
         case 93:
            super.hashCode();
            throw null;
      }
   }

   /**
    * The call throws when phaseB is even. Starting from phaseB 1, phaseA becomes 70 and phaseB
    * becomes 109.
    */
   public final void setSessionToken(String sessionToken) {
      int moduloResult = phaseB + 69;
      phaseA = moduloResult % 128;
      byte branch = (byte)(moduloResult % 2 != 0 ? 54 : 15);
      this.sessionToken = sessionToken;
      switch(branch) {
         case 15:
            moduloResult = phaseA + 39;
            phaseB = moduloResult % 128;
            int parity = moduloResult % 2;
            return;
         default:
            super.hashCode();
            throw null;
      }
   }

   /**
    * A division by zero follows when phaseB+117 is odd, which happens when phaseB is even.
    * Starting from phaseB 1, phaseA becomes 118 and phaseB becomes 219%128, which is 91.
    */
   public final String getMessageText() {
      int moduloResult = phaseB + 117;
      phaseA = moduloResult % 128;
      String messageTextValue;
      switch(moduloResult % 2 != 0 ? 1 : 0) {
         case 0:
            messageTextValue = this.messageText;
            break;
         default:
            messageTextValue = this.messageText;
            int shouldRaise = 40 / 0;
      }

      moduloResult = phaseA + 101;
      phaseB = moduloResult % 128;
      int moduloCheck = moduloResult % 2;
      return messageTextValue;
   }

   /**
    * The call throws when phaseB is even. Starting from phaseB 1, phaseA becomes 6 and phaseB
    * becomes 61.
    */
   public final void setMessageText(String messageText) {
      int moduloResult = phaseB + 5;
      phaseA = moduloResult % 128;
      byte firstBranch = (byte)(moduloResult % 2 != 0 ? 45 : 76);
      this.messageText = messageText;
      switch(firstBranch) {
         case 76:
            moduloResult = phaseA + 55;
            phaseB = moduloResult % 128;
            int parity = moduloResult % 2;
            break;
         default:
            super.hashCode();
            throw null;
      }
   }

   /**
    * A division by zero follows when phaseA+55 is even, which happens when phaseA is odd.
    */
   public final String getDetail() {
      int moduloResult = phaseA + 55;
      phaseB = moduloResult % 128;
      String detailValue;
      switch(moduloResult % 2 == 0 ? 1 : 0) {
         case 0:
            detailValue = this.detail;
            break;
         default:
            detailValue = this.detail;
            int shouldRaise = 24 / 0;
      }

      return detailValue;
   }

   /**
    * The call throws when phaseB is even. On the other path, phaseA is overwritten with
    * (phaseB+49)%128 and checkValue is not used.
    */
   public final void setDetail(String detail) {
      int moduloResult = phaseB + 9;
      phaseA = moduloResult % 128;
      byte condition = (byte)(moduloResult % 2 != 0 ? 75 : 26);
      this.detail = detail;
      switch(condition) {
         case 26:
            moduloResult = phaseB + 49;
            phaseA = moduloResult % 128;
            byte checkValue = (byte)(moduloResult % 2 != 0 ? 1 : 0);
            break;
         default:
            super.hashCode();
            throw null;
      }
   }
}
