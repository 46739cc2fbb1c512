/*
 * Joins a string and an int by plain concatenation: ("n", 3) gives "n3".
 */
package strings;

public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
