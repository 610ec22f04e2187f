/*
 * Defines UNSET, an int constant assigned 0 in the static initializer.
 */
package app.compat2;

import java.util.regex.Pattern;

public final class PlaceholderPattern {

  public static final int UNSET;

  static {
    UNSET = 0;
    Pattern.compile("\\$\\{(.*?)\\}");
  }
}
