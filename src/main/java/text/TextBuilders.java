package text;

/**
 * Ends the toString texts of the navigation events: appends the last value and the closing text.
 */
public final class TextBuilders {
    /**
     * Appends to the caller's builder, which is changed; the result is the builder's whole text,
     * not only the appended part.
     */
    public static String buildWithString(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String buildWithInt(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
