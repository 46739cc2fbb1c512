package common;

/**
 * Check on the OCR text before it is shown; the text itself is not changed.
 */
public final class TextHelper {
    private TextHelper() {
    }

    /**
     * Throws NullPointerException on null; any other text returns with no effect.
     */
    public static void process(String text) {
        if (text == null) {
            throw new NullPointerException("text");
        }
    }
}
