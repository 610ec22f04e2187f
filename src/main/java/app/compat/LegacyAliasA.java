/*
 * Deprecated empty subclass that adds nothing to its parent.
 */
package app.compat;

@Deprecated
public final class LegacyAliasA extends X3.a_2 {
}
