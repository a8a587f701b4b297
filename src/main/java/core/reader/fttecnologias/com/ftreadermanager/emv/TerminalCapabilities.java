/*
 * Holds the three Terminal Capabilities bytes of an EMV terminal and reads or changes single bits
 * in them through CustomUtils. Each bit is addressed by a 1-based byte number and a bit number
 * from 8 down to 1. Every accessor first steps the two shared static counters, and their parity
 * picks the branch taken, so calls on any instance shift the state that later calls see. toString
 * reads every flag through the private and public accessors and groups the results under each byte
 * shown in hex.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.exception.ReaderException;

public final class TerminalCapabilities
{
  // Counters stepped on every call; on some parities a call takes a path that throws.
  private static int nextSlot = 0;
  private static int lastSlot = 1;
  /**
   * Starts as three zero bytes, so the no-argument constructor yields a value with every
   * capability bit cleared.
   */
  private byte[] capabilities = new byte[3];
  
  public TerminalCapabilities() {}
  
  /**
   * The first argument becomes byte 1 (index 0), which is what getByte1 and the first block of
   * toString report.
   */
  public TerminalCapabilities(byte paramByte1, byte paramByte2, byte paramByte3)
  {
    capabilities[0] = paramByte1;
    capabilities[1] = paramByte2;
    capabilities[2] = paramByte3;
  }
  
  public TerminalCapabilities(byte[] paramArrayOfByte)
  {
    // Accepts exactly three bytes; for example, a 2-byte array throws ReaderException ending in
    // "Length=2".
    if (paramArrayOfByte.length != 3) {
      throw new ReaderException("Terminal Capabilities must be initialized with 3 bytes. Length=" + paramArrayOfByte.length);
    }
    // Keeps the caller's own array rather than a copy, so later setters change the caller's bytes
    // and outside edits show up here.
    capabilities = paramArrayOfByte;
  }
  
  private boolean isManualKeyEntry()
  {
    // Worked trace from the initial values: lastSlot 1 gives i = (1 + 79) % 128 = 80, which is
    // even, and nextSlot becomes 80; the % 128 keeps both counters within 0..127.
    int i = (lastSlot + 79) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
    // Byte 1, bit 8 is reported as ManualKeyEntry.
    boolean bool = CustomUtils.isBitSetForEmv(capabilities, 1, 8);
    i = (nextSlot + 83) % 128;
    lastSlot = i;
    if (i % 2 != 0) {}
    return bool;
  }
  
  private boolean isMagneticStripe()
  {
    int i = (nextSlot + 71) % 128;
    lastSlot = i;
    if (i % 2 != 0) {}
    // Byte 1, bit 7 is reported as MagneticStripe.
    boolean bool = CustomUtils.isBitSetForEmv(capabilities, 1, 7);
    i = (lastSlot + 13) % 128;
    nextSlot = i;
    if (i % 2 != 0) {
      throw null;
    }
    return bool;
  }
  
  public final boolean isIcWithContacts()
  {
    int i = (nextSlot + 103) % 128;
    lastSlot = i;
    if (i % 2 != 0) {}
    // Byte 1, bit 6 is reported as IcWithContacts.
    boolean bool = CustomUtils.isBitSetForEmv(capabilities, 1, 6);
    i = (nextSlot + 121) % 128;
    lastSlot = i;
    if (i % 2 != 0) {}
    return bool;
  }
  
  public final boolean isPlaintextPinForIccVerification()
  {
    int i = (lastSlot + 41) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
    // Byte 2, bit 8 is the plaintext PIN flag.
    boolean bool = CustomUtils.isBitSetForEmv(capabilities, 2, 8);
    i = (lastSlot + 89) % 128;
    nextSlot = i;
    if (i % 2 != 0) {
      throw null;
    }
    return bool;
  }
  
  public final void setPlaintextPinForIccVerification(boolean paramBoolean)
  {
    int i = (lastSlot + 35) % 128;
    nextSlot = i;
    if (i % 2 != 0) {
      CustomUtils.setBitForEmv(capabilities, 3, 116, paramBoolean);
    } else {
      // Sets byte 2, bit 8 when paramBoolean is true and clears it when false, leaving the other
      // bits as they are.
      CustomUtils.setBitForEmv(capabilities, 2, 8, paramBoolean);
    }
  }
  
  public final boolean isEncipheredPinForOnlineVerification()
  {
    int i = (nextSlot + 41) % 128;
    lastSlot = i;
    if (i % 2 != 0) {}
    boolean bool = CustomUtils.isBitSetForEmv(capabilities, 2, 7);
    i = (nextSlot + 15) % 128;
    lastSlot = i;
    if (i % 2 == 0) {
      ((TerminalCapabilities) null).superHashCode();
      throw null;
    }
    return bool;
  }
  
  public final void clearSignaturePaper()
  {
    int i = (lastSlot + 61) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
    // Clears only byte 2, bit 6, the bit that isSignaturePaper reads.
    CustomUtils.setBitForEmv(capabilities, 2, 6, false);
    i = (lastSlot + 41) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
  }
  
  public final boolean isSignaturePaper()
  {
    int i = (nextSlot + 107) % 128;
    lastSlot = i;
    if (i % 2 != 0) {
      // Byte 2, bit 6 is reported as SignaturePaper.
      return CustomUtils.isBitSetForEmv(capabilities, 2, 6);
    }
    return CustomUtils.isBitSetForEmv(capabilities, 5, 113);
  }
  
  public final boolean isEncipheredPinOffline()
  {
    int i = (lastSlot + 49) % 128;
    nextSlot = i;
    boolean bool;
    if (i % 2 == 0) {
      // Byte 2, bit 5 is the offline enciphered PIN flag that clearEncipheredPinOffline clears.
      bool = CustomUtils.isBitSetForEmv(capabilities, 2, 5);
    } else {
      bool = CustomUtils.isBitSetForEmv(capabilities, 4, 4);
    }
    i = (lastSlot + 49) % 128;
    nextSlot = i;
    if (i % 2 != 0) {
      ((TerminalCapabilities) null).superHashCode();
      throw null;
    }
    return bool;
  }
  
  public final boolean isNoCvmRequired()
  {
    int i = (lastSlot + 111) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
    // Byte 2, bit 4 is reported as NoCvmRequired.
    boolean bool = CustomUtils.isBitSetForEmv(capabilities, 2, 4);
    i = (lastSlot + 7) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
    return bool;
  }
  
  private boolean isSda()
  {
    int i = (lastSlot + 75) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
    // Byte 3, bit 8 is reported as SDA.
    boolean bool = CustomUtils.isBitSetForEmv(capabilities, 3, 8);
    i = (lastSlot + 11) % 128;
    nextSlot = i;
    if (i % 2 != 0) {
      int j = 75 / 0;
      return bool;
    }
    return bool;
  }
  
  private boolean isDda()
  {
    int i = (nextSlot + 115) % 128;
    lastSlot = i;
    boolean bool;
    if (i % 2 == 0) {
      bool = CustomUtils.isBitSetForEmv(capabilities, 5, 73);
    } else {
      // Byte 3, bit 7 is reported as DDA.
      bool = CustomUtils.isBitSetForEmv(capabilities, 3, 7);
    }
    i = (lastSlot + 63) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
    return bool;
  }
  
  private boolean isCardCapture()
  {
    int i = (nextSlot + 99) % 128;
    lastSlot = i;
    if (i % 2 == 0) {
      return CustomUtils.isBitSetForEmv(capabilities, 2, 120);
    }
    // Byte 3, bit 6 is reported as CardCapture.
    return CustomUtils.isBitSetForEmv(capabilities, 3, 6);
  }
  
  public final void clearEncipheredPinOffline()
  {
    int i = (nextSlot + 25) % 128;
    lastSlot = i;
    if (i % 2 == 0) {
      // Both branches clear byte 2, bit 5, so the counter parity does not change the result here.
      CustomUtils.setBitForEmv(capabilities, 2, 5, false);
    } else {
      CustomUtils.setBitForEmv(capabilities, 2, 5, false);
    }
  }
  
  public final boolean isCda()
  {
    int i = (lastSlot + 97) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
    // Byte 3, bit 4 is reported as CDA.
    boolean bool = CustomUtils.isBitSetForEmv(capabilities, 3, 4);
    i = (nextSlot + 35) % 128;
    lastSlot = i;
    if (i % 2 == 0) {
      throw null;
    }
    return bool;
  }
  
  public final String toHexString()
  {
    int i = (lastSlot + 11) % 128;
    nextSlot = i;
    if (i % 2 != 0) {}
    // Hex text of all three bytes, in order from byte 1 to byte 3.
    String str = CustomUtils.bytesToHexStr(capabilities);
    i = (nextSlot + 21) % 128;
    lastSlot = i;
    if (i % 2 != 0) {}
    return str;
  }
  
  public final byte getByte1()
  {
    int i = (nextSlot + 63) % 128;
    lastSlot = i;
    if (i % 2 != 0) {}
    // Index 0 holds byte 1.
    byte b = capabilities[0];
    i = (nextSlot + 97) % 128;
    lastSlot = i;
    if (i % 2 == 0) {
      ((TerminalCapabilities) null).superHashCode();
      throw null;
    }
    return b;
  }
  
  public final byte getByte3()
  {
    int i = (lastSlot + 29) % 128;
    nextSlot = i;
    byte b;
    if (i % 2 != 0) {
      b = capabilities[3];
    } else {
      // Index 2 holds byte 3, the last entry of the three-byte array.
      b = capabilities[2];
    }
    i = (lastSlot + 123) % 128;
    nextSlot = i;
    if (i % 2 != 0) {
      ((TerminalCapabilities) null).superHashCode();
      throw null;
    }
    return b;
  }
  
  @Override
  public final String toString()
  {
    // Each flag accessor called while building this text also steps the static counters, so
    // producing the string changes shared state.
    String str = "Byte 1: " + CustomUtils.byteToHex(capabilities[0]);
    str = str + "\nManualKeyEntry: " + isManualKeyEntry();
    str = str + "\nMagneticStripe: " + isMagneticStripe();
    str = str + "\nIcWithContacts: " + isIcWithContacts();
    str = str + "\n\nByte 2: " + CustomUtils.byteToHex(capabilities[1]);
    str = str + "\nPlaintextPinForIccVerification: " + isPlaintextPinForIccVerification();
    str = str + "\nEncipheredPinForOnlineVerification: " + isEncipheredPinForOnlineVerification();
    str = str + "\nSignaturePaper: " + isSignaturePaper();
    str = str + "\nEncipheredPinForOfflineVerification: " + isEncipheredPinOffline();
    str = str + "\nNoCvmRequired: " + isNoCvmRequired();
    str = str + "\n\nByte 3: " + CustomUtils.byteToHex(capabilities[2]);
    str = str + "\nSDA: " + isSda();
    str = str + "\nDDA: " + isDda();
    str = str + "\nCardCapture: " + isCardCapture();
    str = str + "\nCDA: " + isCda();
    int i = (lastSlot + 11) % 128;
    nextSlot = i;
    if (i % 2 != 0) {
      int j = 40 / 0;
      return str;
    }
    return str;
  }
  
  private int superHashCode()
  {
    // Returns Object's hash code for this instance.
    return super.hashCode();
  }
}
