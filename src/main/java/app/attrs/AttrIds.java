/*
 * Holds one shared, fixed array of three integer values.
 */
package app.attrs;

public final class AttrIds {
   public static final int[] ATTRS = new int[]{2130968704, 2130968796, 2130969339};
}
