/*
 * Deprecated empty subclass that adds nothing to its parent.
 */
package app.compat;

@Deprecated
public final class LegacyAliasB extends W3.c_2 {
}
