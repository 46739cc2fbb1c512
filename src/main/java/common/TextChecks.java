/*
 * Null-safe emptiness test for strings: null and "" both count as empty.
 */
package common;

public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
