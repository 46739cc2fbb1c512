package text;

public final class TextJoiner {
    private TextJoiner() {
    }

    /** Appends both parts to the builder and returns its text. */
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
