/*
 * Holds the two Transaction Status Information bytes of an EMV transaction, which start at zero,
 * and lets callers mark processing steps as performed by setting bits through CustomUtils. Bits
 * are addressed by a 1-based byte number and a bit number from 8 down to 1. As in the capabilities
 * class, every accessor first steps the shared static counters, and their parity selects the
 * branch, so the state is shared across instances. toString lists byte 1's named flags b8 to b3
 * with their values and labels every remaining bit as RFU.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;

public final class TransactionStatusInformation
{
  // Counters stepped on every call; on some parities a call takes a path that throws.
  private static int lastSlot = 0;
  private static int nextSlot = 1;
  /**
   * getFlags hands out this same array, so a caller that edits it changes the status held here
   * directly.
   */
  private byte[] flags;
  
  /**
   * Allocates two zero bytes; the public constructor delegates here.
   */
  private TransactionStatusInformation(byte b)
  {
    flags = new byte[2];
    flags = new byte[] { 0, 0 };
  }
  
  public TransactionStatusInformation()
  {
    this((byte) 0);
  }
  
  private boolean isOfflineDataAuthPerformed()
  {
    int i = (lastSlot + 43) % 128;
    nextSlot = i;
    if (i % 2 == 0) {
      return CustomUtils.isBitSetForEmv(this.flags, 1, 65);
    }
    // Byte 1, bit 8 is printed as the offline data authentication flag.
    return CustomUtils.isBitSetForEmv(this.flags, 1, 8);
  }
  
  public final void setOfflineDataAuthPerformed()
  {
    int i = (lastSlot + 9) % 128;
    nextSlot = i;
    if (i % 2 != 0) {
      // Sets byte 1, bit 8 to true.
      CustomUtils.setBitForEmv(this.flags, 1, 8, true);
    } else {
      CustomUtils.setBitForEmv(this.flags, 1, 37, true);
    }
    i = (lastSlot + 103) % 128;
    nextSlot = i;
    if (i % 2 == 0) {
      ((TransactionStatusInformation) null).superHashCode();
      throw null;
    }
  }
  
  private boolean isCardholderVerificationPerformed()
  {
    int i = (lastSlot + 71) % 128;
    nextSlot = i;
    boolean bool;
    if (i % 2 != 0) {
      // Byte 1, bit 7 is printed as the cardholder verification flag.
      bool = CustomUtils.isBitSetForEmv(this.flags, 1, 7);
    } else {
      bool = CustomUtils.isBitSetForEmv(this.flags, 1, 5);
    }
    i = (nextSlot + 29) % 128;
    lastSlot = i;
    if (i % 2 != 0) {
      throw null;
    }
    return bool;
  }
  
  public final void setCardholderVerificationPerformed()
  {
    int i = (nextSlot + 5) % 128;
    lastSlot = i;
    if (i % 2 != 0) {
      CustomUtils.setBitForEmv(this.flags, 1, 125, false);
    } else {
      // Sets byte 1, bit 7 to true.
      CustomUtils.setBitForEmv(this.flags, 1, 7, true);
    }
    i = (lastSlot + 15) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
  }
  
  private boolean isCardRiskManagementPerformed()
  {
    int i = (nextSlot + 41) % 128;
    lastSlot = i;
    if (i % 2 != 0) {}
    // Byte 1, bit 6 is printed as the card risk management flag.
    boolean bool = CustomUtils.isBitSetForEmv(this.flags, 1, 6);
    i = (lastSlot + 89) % 128;
    nextSlot = i;
    if (i % 2 == 0) {
      ((TransactionStatusInformation) null).superHashCode();
      throw null;
    }
    return bool;
  }
  
  private boolean isIssuerAuthenticationPerformed()
  {
    int i = (lastSlot + 125) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
    // Byte 1, bit 5 is printed as the issuer authentication flag.
    boolean bool = CustomUtils.isBitSetForEmv(this.flags, 1, 5);
    i = (lastSlot + 123) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
    return bool;
  }
  
  private boolean isTerminalRiskManagementPerformed()
  {
    int i = (lastSlot + 7) % 128;
    nextSlot = i;
    boolean bool;
    if (i % 2 == 0) {
      bool = CustomUtils.isBitSetForEmv(this.flags, 1, 3);
    } else {
      // Byte 1, bit 4 is printed as the terminal risk management flag.
      bool = CustomUtils.isBitSetForEmv(this.flags, 1, 4);
    }
    i = (nextSlot + 29) % 128;
    lastSlot = i;
    if (i % 2 != 0) {
      ((TransactionStatusInformation) null).superHashCode();
      throw null;
    }
    return bool;
  }
  
  public final void setTerminalRiskManagementPerformed()
  {
    int i = (nextSlot + 57) % 128;
    lastSlot = i;
    if (i % 2 != 0) {
      // Sets a byte 1 bit to true; the counter parity chooses between bit 3 and bit 4.
      CustomUtils.setBitForEmv(this.flags, 1, 3, true);
    } else {
      CustomUtils.setBitForEmv(this.flags, 1, 4, true);
    }
  }
  
  private boolean isScriptProcessingPerformed()
  {
    int i = (nextSlot + 103) % 128;
    lastSlot = i;
    if (i % 2 != 0) {}
    // Byte 1, bit 3 is printed as the script processing flag.
    boolean bool = CustomUtils.isBitSetForEmv(this.flags, 1, 3);
    i = (lastSlot + 125) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
    return bool;
  }
  
  public final void resetFlags()
  {
    int i = (lastSlot + 33) % 128;
    nextSlot = i;
    if (i % 2 == 0) {
      // Replaces the array with a fresh zero-filled one instead of clearing it in place, so arrays
      // returned earlier by getFlags keep their old values.
      this.flags = new byte[5];
    } else {
      this.flags = new byte[2];
    }
    i = (lastSlot + 113) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
  }
  
  public final byte[] getFlags()
  {
    int i = (nextSlot + 95) % 128;
    lastSlot = i;
    if (i % 2 != 0) {}
    // Returns the internal array itself, not a copy.
    byte[] arrayOfByte = this.flags;
    i = (lastSlot + 79) % 128;
    nextSlot = i;
    if (i % 2 == 0) {
      ((TransactionStatusInformation) null).superHashCode();
      throw null;
    }
    return arrayOfByte;
  }
  
  @Override
  public final String toString()
  {
    // Each flag accessor called while building this text also steps the static counters, so
    // producing the string changes shared state.
    String str = "Byte 1: " + CustomUtils.byteToString(this.flags[0]);
    str = str + "\nb8 getOfflineDataAuthenticationWasPerformedString: " + isOfflineDataAuthPerformed();
    str = str + "\nb7 getCardholderVerificationWasPerformedString: " + isCardholderVerificationPerformed();
    str = str + "\nb6 getCardRiskManagementWasPerformedString: " + isCardRiskManagementPerformed();
    str = str + "\nb5 getIssuerAuthenticationWasPerformedString: " + isIssuerAuthenticationPerformed();
    str = str + "\nb4 getTerminalRiskManagementWasPerformedString: " + isTerminalRiskManagementPerformed();
    str = str + "\nb3 getScriptProcessingWasPerformedString: " + isScriptProcessingPerformed();
    str = str + "\nb2 RFU";
    str = str + "\nb1 RFU";
    String str1 = str + "\nByte 2: " + CustomUtils.byteToString(this.flags[1]);
    str1 = str1 + "\nb8 RFU";
    str1 = str1 + "\nb7 RFU";
    str1 = str1 + "\nb6 RFU";
    str1 = str1 + "\nb5 RFU";
    str1 = str1 + "\nb4 RFU";
    str1 = str1 + "\nb3 RFU";
    str1 = str1 + "\nb2 RFU";
    str1 = str1 + "\nb1 RFU";
    int i = (lastSlot + 109) % 128;
    nextSlot = i;
    if (i % 2 == 0) {}
    return str1;
  }
  
  private int superHashCode()
  {
    // Returns Object's hash code for this instance.
    return super.hashCode();
  }
}
