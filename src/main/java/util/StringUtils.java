package util;

/** Small string helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder startBuilder(String text) {
        // Throws NullPointerException on null text; initial capacity is its length plus 16.
        return new StringBuilder(text);
    }
}
