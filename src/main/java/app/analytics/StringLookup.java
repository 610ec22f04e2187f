package app.analytics;

public interface StringLookup
{
    /**
     * Returns the value for the key under the given mode.
     */
    String lookup(String key, String mode);
}
