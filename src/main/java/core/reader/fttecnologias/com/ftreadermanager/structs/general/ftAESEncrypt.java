/*
 * Collects up to eleven string values and renders them as a text block of tag, length and value
 * lines. Each setter stores its value and advances the two shared static counters. toString walks
 * the fields in a fixed order and emits a line only for those that BuildConfig.ftAESImplementation
 * accepts, each keyed by a tag constant from ftAESEncryptBlock or qrCodeDataResult. The class has
 * no getters, so toString is the only way the stored values leave the object.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.tags.emv.definitions.ftAESEncryptBlock;
import core.reader.fttecnologias.com.ftreadermanager.tags.qrCodeDataResult;
import core.reader.fttecnologias.com.ftreadermanager.util.validation.BuildConfig;

public final class ftAESEncrypt {
  /**
   * Each field holds the value text for one tag; the length toString prints is its character count
   * divided by two with integer division, so an odd-length value is rounded down.
   */
  private String fieldOne;
  private String fieldTwo;
  private String fieldThree;
  private String fieldFour;
  private String fieldFive;
  private String fieldSix;
  private String fieldSeven;
  private String fieldEight;
  private String fieldNine;
  private String fieldTen;
  private String fieldEleven;

  /**
   * Every field starts null; whether an unset field is printed rests entirely on what
   * BuildConfig.ftAESImplementation returns for null.
   */
  public ftAESEncrypt() {
    this.fieldOne = null;
    this.fieldTwo = null;
    this.fieldThree = null;
    this.fieldFour = null;
    this.fieldFive = null;
    this.fieldSix = null;
    this.fieldSeven = null;
    this.fieldEight = null;
    this.fieldNine = null;
    this.fieldTen = null;
    this.fieldEleven = null;
  }

  // Shared counters; the parity of each update decides which branch a method takes.
  private static int currentEn = 0;
  /**
   * These counters are separate from the ones in ftAESDecryptBlock despite the shared name; they
   * start at currentEn 0 and blockFile 1, and each update wraps modulo 128 into 0..127.
   */
  private static int blockFile = 1;
  /**
   * Worked example from the initial counters: currentEn becomes (1+27)%128 = 28 and the value is
   * stored. Then blockFile becomes (28+107)%128 = 7; the sum 135 is odd, so the call returns
   * normally.
   */
  public final void setFieldOne(String strng) {
    int i = blockFile;
    int j = i + 27;
    int k = j % 128;
    currentEn = k;
    fieldOne = strng;
    int m = currentEn;
    int n = m + 107;
    int p = n % 128;
    blockFile = p;
    n = n % 2;
    if (n == 0) {
      throw null;
    }
  }

  public final void setFieldTwo(String strng) {
    int i = blockFile;
    int j = i + 93;
    int k = j % 128;
    currentEn = k;
    int m = j % 2;

    fieldTwo = strng;
    if (m != 0) {
      throw null;
    }
    int n = blockFile;
    int p = n + 29;
    int q = p % 128;
    currentEn = q;
  }

  public final void setFieldThree(String strng) {
    int i = currentEn;
    int j = i + 51;
    int k = j % 128;
    blockFile = k;
    int m = j % 2;
    fieldThree = strng;
    if (m == 0) {
      ftAESEncrypt ftAESEncrypt = null;
      ftAESEncrypt.hashCode();
    }
  }

  public final void setFieldFour(String strng) {
    int i = blockFile;
    int j = i + 9;
    int k = j % 128;
    currentEn = k;
    int m = j % 2;
    fieldFour = strng;
    if (m != 0) {
      throw null;
    }
    int n = blockFile;
    int p = n + 107;
    int q = p % 128;
    currentEn = q;
    p = p % 2;
    if (p != 0) {
      throw null;
    }
  }

  public final void setFieldFive(String strng) {
    int i = blockFile;
    int j = i + 101;
    int k = j % 128;
    currentEn = k;
    fieldFive = strng;
    int n = currentEn;
    int p = n + 83;
    int q = p % 128;
    blockFile = q;
    p = p % 2;
    if (p == 0) {
      throw null;
    }
  }

  public final void setFieldSix(String strng) {
    int i = blockFile;
    int j = i + 5;
    int k = j % 128;
    currentEn = k;
    int l = j % 2;
    fieldSix = strng;
    if (l != 0) {
      int n = 22 / 0;
    }
  }

  public final void setFieldSeven(String strng) {
    int i = currentEn;
    int j = i + 97;
    int k = j % 128;
    blockFile = k;
    int m = j % 2;
    fieldSeven = strng;
    if (m == 0) {
      ftAESEncrypt ftAESEncrypt = null;
      ftAESEncrypt.hashCode();
    }
  }

  /**
   * Both counter updates here read blockFile, so blockFile itself is left unchanged and currentEn
   * ends as (blockFile+109)%128, overwriting the first update.
   */
  public final void setFieldEight(String strng) {
    int num = blockFile;
    int num2 = num + 17;
    int num3 = num2 % 128;
    currentEn = num3;
    fieldEight = strng;
    int num5 = blockFile;
    num2 = num5 + 109;
    num3 = num2 % 128;
    currentEn = num3;
  }

  public final void setFieldNine(String strng) {
    int i = blockFile;
    int j = i + 21;
    int k = j % 128;
    currentEn = k;
    int m = j % 2;

    fieldNine = strng;
    if (m != 0) {
      ftAESEncrypt ftAESEncrypt = null;
      ftAESEncrypt.hashCode();
    }
  }

  public final void setFieldTen(String strng) {
    int i = currentEn;
    int j = i + 109;
    int k = j % 128;
    blockFile = k;
    int m = j % 2;

    fieldTen = strng;
    if (m == 0) {
      ftAESEncrypt ftAESEncrypt = null;
      ftAESEncrypt.hashCode();
    }
  }

  public final void setFieldEleven(String strng) {
    int i = blockFile;
    int j = i + 81;
    int k = j % 128;
    currentEn = k;
    fieldEleven = strng;
    int n = currentEn;
    int p = n + 75;
    int q = p % 128;
    blockFile = q;
    int r = p % 2;
    if (r == 0) {
      ftAESEncrypt ftAESEncrypt = null;
      ftAESEncrypt.hashCode();
    }
  }

  /**
   * Lines come out in field order, one through eleven. Each is a newline, a space, the tag's hex
   * ID, the length and the value, separated by single spaces.
   */
  @Override
  public final String toString() {
    StringBuilder strngBilder = new StringBuilder();
    boolean test = BuildConfig.ftAESImplementation(fieldOne);
    String str;

    if (test) {
      // Example: a value of ABCDEF has length 6, so str is 3, padded on the left with 0 to width
      // 2, and the line reads newline, space, tag hex ID, 03, ABCDEF.
      str = String.valueOf(fieldOne.length() / 2);
      strngBilder.append("\n " + ftAESEncryptBlock.ftAESImplementation.getTagHexID() + " " + CustomUtils.leftPad(str, 2, "0") + " " + fieldOne);
    }

    test = BuildConfig.ftAESImplementation(fieldTwo);
    if (test) {
      str = String.valueOf(fieldTwo.length() / 2);
      // Only the second field takes its tag from qrCodeDataResult; every other field uses a
      // constant from ftAESEncryptBlock.
      strngBilder.append("\n " + qrCodeDataResult.isAllowManualEntry.getTagHexID() + " " + CustomUtils.leftPad(str, 2, "0") + " " + fieldTwo);
    }

    test = BuildConfig.ftAESImplementation(fieldThree);
    if (test) {
      str = String.valueOf(fieldThree.length() / 2);
      strngBilder.append("\n " + ftAESEncryptBlock.onLocationResponse.getTagHexID() + " " + CustomUtils.leftPad(str, 2, "0") + " " + fieldThree);
    }

    test = BuildConfig.ftAESImplementation(fieldFour);
    if (test) {
      str = String.valueOf(fieldFour.length() / 2);
      strngBilder.append("\n " + ftAESEncryptBlock.onHttpApiResponse.getTagHexID() + " " + CustomUtils.leftPad(str, 2, "0") + " " + fieldFour);

      // This counter update runs only when the fourth field is printed, so the counter values
      // after toString depend on which fields were set.
      int d = currentEn;
      int e = d + 109;
      int f = e % 128;
      blockFile = f;
    }

    test = BuildConfig.ftAESImplementation(fieldFive);
    if (test) {
      str = String.valueOf(fieldFive.length() / 2);
      strngBilder.append("\n " + ftAESEncryptBlock.onGoogleSafetySuccess.getTagHexID() + " " + CustomUtils.leftPad(str, 2, "0") + " " + fieldFive);
    }

    test = BuildConfig.ftAESImplementation(fieldSix);
    if (test) {
      str = String.valueOf(fieldSix.length() / 2);
      strngBilder.append("\n " + ftAESEncryptBlock.onTaxCalcResponse.getTagHexID() + " " + CustomUtils.leftPad(str, 2, "0") + " " + fieldSix);
    }

    test = BuildConfig.ftAESImplementation(fieldSeven);
    if (test) {
      str = String.valueOf(fieldSeven.length() / 2);
      strngBilder.append("\n " + ftAESEncryptBlock.getCurrencyDescription.getTagHexID() + " " + CustomUtils.leftPad(str, 2, "0") + " " + fieldSeven);
    }

    test = BuildConfig.ftAESImplementation(fieldEight);
    if (test) {
      str = String.valueOf(fieldEight.length() / 2);
      strngBilder.append("\n " + ftAESEncryptBlock.taxDiscountAmountReturn.getTagHexID() + " " + CustomUtils.leftPad(str, 2, "0") + " " + fieldEight);
    }

    test = BuildConfig.ftAESImplementation(fieldNine);
    if (test) {
      str = String.valueOf(fieldNine.length() / 2);
      strngBilder.append("\n " + ftAESEncryptBlock.taxAmountReturn.getTagHexID() + " " + CustomUtils.leftPad(str, 2, "0") + " " + fieldNine);
    }

    test = BuildConfig.ftAESImplementation(fieldTen);
    if (test) {
      str = String.valueOf(fieldTen.length() / 2);
      strngBilder.append("\n " + ftAESEncryptBlock.ftDESImplementation.getTagHexID() + " " + CustomUtils.leftPad(str, 2, "0") + " " + fieldTen);
    }

    test = BuildConfig.ftAESImplementation(fieldEleven);
    if (test) {
      str = String.valueOf(fieldEleven.length() / 2);
      strngBilder.append("\n " + ftAESEncryptBlock.getTerminalCapabilitiesAboveCVM.getTagHexID() + " " + CustomUtils.leftPad(str, 2, "0") + " " + fieldEleven);
    }

    // If no field was accepted the builder is empty and an empty string is returned; otherwise the
    // result begins with a newline rather than with the first tag.
    str = strngBilder.toString();
    boolean flag = CustomUtils.isNullOrBlank(str);
    if (flag) {
      return "";
    } else {
      // The counters are advanced again only on this non-empty path, before the builder's text is
      // read a second time and returned.
      int a = currentEn;
      int b = a + 9;
      int c = b % 128;
      blockFile = c;

      String test2 = strngBilder.toString();

      int f = blockFile;
      int g = f + 73;
      int h = g % 128;
      currentEn = h;
      g = g % 2;
      if (g != 0) {
        ftAESEncrypt ftAESEncrypt = null;
        ftAESEncrypt.hashCode();
      }

      return test2;
    }
  }
}
