/*
 * Holds three text values, a creation timestamp, a one-way flag and a description, each read and
 * written through its own accessor. Every accessor also advances the two static counters below.
 * Calls on any instance therefore change state seen by all instances, and the branch a later call
 * takes depends on the order of all earlier calls in the process.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import java.util.Date;

public class ftAESDecryptBlock {
  /**
   * The text fields start as empty strings, so their getters return an empty string rather than
   * null until a setter runs.
   */
  private String firstText = "";
  private String secondText = "";
  private String thirdText = "";
  private Date createdDate;
  private boolean flag;
  private String description;
  // Shared counters; the parity of each update decides which branch an accessor takes.
  private static int curVersa = 0;
  /**
   * Each update is taken modulo 128, so after the first call both values stay within 0..127; being
   * static, they are shared by every instance of this class.
   */
  private static int currentEn = 1;

  /**
   * The creation time is captured once here from the system clock; flag starts false and
   * description starts empty.
   */
  public ftAESDecryptBlock() {
    this.createdDate = new Date();
    this.flag = false;
    this.description = "";
  }

  /**
   * Worked example from the initial counters (currentEn 1): curVersa becomes (1+59)%128 = 60, then
   * currentEn becomes (60+99)%128 = 31; the sum 159 is odd, so the stored text is returned.
   */
  public final String getFirstText() {
    int i = currentEn;
    int j = i + 59;
    int k = j % 128;
    curVersa = k;
    String firstText = this.firstText;
    int l = curVersa;
    int m = l + 99;
    int n = m % 128;
    currentEn = n;
    int p = m % 2;
    if (p != 0) {
      return firstText;
    } else {
      int q = 46 / 0;
      return firstText;
    }
  }

  public final void setFirstText(String str) {
    int i = currentEn;
    int j = i + 111;
    int k = j % 128;
    curVersa = k;
    int m = j % 2;
    if (m != 0) {
      this.firstText = str;
      ftAESDecryptBlock ftAESDecryptBlock = null;
      ftAESDecryptBlock.hashCode();
    } else {
      this.firstText = str;
    }

    int num = currentEn;
    int num3 = num + 49;
    int num4 = num3 % 128;
    curVersa = num4;
  }

  /**
   * Unlike most accessors here, this one has no parity test: it reads secondText between two
   * counter updates and returns it on every call.
   */
  public final String getSecondText() {
    int num = this.currentEn;
    int num2 = num + 5;
    int num3 = num2 % 128;
    this.curVersa = num3;
    String text = this.secondText;
    int num5 = this.curVersa;
    int num6 = num5 + 43;
    int num7 = num6 % 128;
    this.currentEn = num7;
    return text;
  }

  public final void setSecondText(String str) {
    int num = this.curVersa;
    int num2 = num + 61;
    int num3 = num2 % 128;
    this.currentEn = num3;
    this.secondText = str;
    int num7 = this.currentEn;
    int num8 = num7 + 43;
    int num9 = num8 % 128;
    this.curVersa = num9;
  }

  public final String getThirdText() {
    int i = curVersa;
    int j = i + 57;
    int k = j % 128;
    currentEn = k;
    String thirdText;
    if (j % 2 != 0) {
      thirdText = this.thirdText;
    } else {
      thirdText = this.thirdText;
      int l = 29 / 0;
    }

    int m = curVersa;
    int n = m + 13;
    int p = n % 128;
    currentEn = p;

    return thirdText;
  }

  public final void setThirdText(String str) {
    int num = this.currentEn;
    int num2 = num + 3;
    int num3 = num2 % 128;
    this.curVersa = num3;
    this.thirdText = str;
    int num5 = this.currentEn;
    num2 = num5 + 1;
    num3 = num2 % 128;
    this.curVersa = num3;
    int num4 = num2 % 2;
    if (num4 != 0) {
      ftAESDecryptBlock ftAESDecryptBlock = null;
      ftAESDecryptBlock.hashCode();
    }
  }

  /**
   * The same Date object held by the instance is returned, so a caller that mutates it changes the
   * stored creation time.
   */
  public final Date getCreatedDate() {
    Date date;
    int num = currentEn;
    int num2 = num + 113;
    int num3 = num2 % 128;
    curVersa = num3;
    int num4 = num2 % 2;
    if (num4 == 0) {
      date = createdDate;
    } else {
      date = createdDate;
      int num5 = 60 / 0;
    }
    int num6 = curVersa;
    int num7 = num6 + 19;
    int num8 = num7 % 128;
    currentEn = num8;
    return date;
  }

  public final boolean isFlag() {
    int i = currentEn;
    int j = i + 73;
    int k = j % 128;
    curVersa = k;
    if (j % 2 == 0) {
      boolean value = flag;
      int l = currentEn;
      int m = l + 109;
      int n = m % 128;
      curVersa = n;
      if (m % 2 == 0) {
        return value;
      }
      ftAESDecryptBlock ftAESDecryptBlock = null;
      ftAESDecryptBlock.hashCode();
    }
    throw null;
  }

  /**
   * Takes no argument and only ever sets flag to true; nothing in this class sets it back to
   * false.
   */
  public final void setFlag() {
    int i = curVersa;
    int j = i + 63;
    int k = j % 128;
    currentEn = k;
    flag = true;
    int n = currentEn;
    int p = n + 69;
    int q = p % 128;
    curVersa = q;
    int r = p % 2;
    if (r != 0) {
      int s = 31 / 0;
    }
  }

  public final String getDescription() {
    int num = this.curVersa;
    int num2 = num + 29;
    int num3 = num2 % 128;
    this.currentEn = num3;
    String text = this.description;
    int num5 = this.currentEn;
    int num6 = num5 + 25;
    int num7 = num6 % 128;
    this.curVersa = num7;
    return text;
  }

  public final void setDescription(String str) {
    int num = this.curVersa;
    int num2 = num + 103;
    int num3 = num2 % 128;
    this.currentEn = num3;
    int num4 = num2 % 2;
    if (num4 != 0) {
      this.description = str;
    } else {
      this.description = str;
      throw null;
    }
  }
}
