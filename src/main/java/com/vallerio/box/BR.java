/*
 * Holds the integer ids that data binding uses to name layout variables. BaseDataBindingAdapter
 * passes BR.data, which is 3, to setVariable so that each row item reaches its layout.
 */
package com.vallerio.box;

public class BR {
  /**
   * _all is 0, and the other names follow in steps of one up to 30, so each name maps to a single
   * id.
   */
  public static final int _all = 0;

  public static final int avaVoucher = 1;

  public static final int card_status = 2;

  public static final int data = 3;

  public static final int game = 4;

  public static final int gameName = 5;

  public static final int gamename = 6;

  public static final int gid = 7;

  public static final int mode = 8;

  public static final int name = 9;

  public static final int onClick = 10;

  public static final int outGamename = 11;

  public static final int outGid = 12;

  public static final int outVoucher = 13;

  public static final int pic1 = 14;

  public static final int pic2 = 15;

  public static final int point = 16;

  public static final int ratio = 17;

  public static final int ratioStr = 18;

  public static final int role = 19;

  public static final int rule = 20;

  public static final int selected = 21;

  public static final int selling = 22;

  public static final int server = 23;

  public static final int share = 24;

  public static final int sort = 25;

  public static final int status = 26;

  public static final int tip = 27;

  public static final int user = 28;

  public static final int voucher = 29;

  public static final int xiaohao = 30;
}
