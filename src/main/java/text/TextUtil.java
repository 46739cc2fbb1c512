package text;

public final class TextUtil {
    private TextUtil() {
    }

    /** Appends both parts to the builder and returns its text. */
    public static String concat(StringBuilder builder, String first, String second) {
        // The builder keeps what was appended, so calls accumulate: a builder holding "ab", given
        // "c" and "d", returns "abcd".
        return builder.append(first).append(second).toString();
    }
}
