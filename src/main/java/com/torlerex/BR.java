/*
 * Each constant is a variable name the layouts use, numbered so that bindings can refer to it by
 * int in setVariable and notifyPropertyChanged. A binding setter such as setQuery sets the
 * variable of the same name.
 */
package com.torlerex;

/** Data-binding variable ids, as the bindings use them (notifyPropertyChanged and setVariable). */
public class BR {
  /**
   * Zero is reserved: notifyPropertyChanged with it tells a binding that every property changed,
   * so the binding re-reads all of them.
   */
  public static final int _all = 0;
  public static final int item = 1;
  public static final int items = 2;
  public static final int highlightedText = 3;
  public static final int info = 4;
  public static final int day = 5;
  public static final int record = 6;
  public static final int placeholder = 7;
  public static final int document = 8;
  public static final int requestManager = 9;
  public static final int primaryText = 10;
  public static final int selected = 11;
  public static final int expanded = 12;
  public static final int error = 13;
  public static final int loaded = 14;
  public static final int current = 15;
  public static final int loading = 16;
  public static final int downloading = 17;
  public static final int refineItem = 18;
  public static final int historic = 19;
  public static final int subtitleText = 20;
  public static final int secondaryText = 21;
  public static final int actionListener = 22;
  public static final int listener = 23;
  public static final int callback = 24;
  /**
   * The player search row's setQuery, setResult and setHighlightedText set query (25), result (27)
   * and highlightedText (3).
   */
  public static final int query = 25;
  public static final int icon = 26;
  public static final int result = 27;
  public static final int recordItem = 28;
  public static final int handler = 29;
  public static final int visible = 30;
  public static final int enabled = 31;
  public static final int label = 32;
  public static final int title = 33;
  public static final int sheetCallback = 34;
  public static final int subtitle = 35;
  public static final int thumbnail = 36;
  public static final int viewModel = 37;
}
