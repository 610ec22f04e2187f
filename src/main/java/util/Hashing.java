package util;

/**
 * One step of the hashCode fold of the navigation events: adds the hash of value to hash and
 * multiplies by multiplier. A null value adds 0.
 */
public final class Hashing {
    /**
     * Example: accumulate(1, 31, null) = 31. Int overflow wraps around, as hashCode folds expect.
     */
    public static int accumulate(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
