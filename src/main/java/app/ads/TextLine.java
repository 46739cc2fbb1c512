package app.ads;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * One paragraph of a Vision page: the top-left corner and width of its box, its text, and its most
 * frequent language.
 */
public final class TextLine {
    /** Languages written right to left, whose rows are read in reverse. */
    public static final Set<String> REVERSED_LANGUAGES = new HashSet<>(Arrays.asList("ar", "iw", "he", "fa", "ur", "yi"));

    /**
     * The constructor takes y before x, the reverse of the usual x, y order. Callers must keep
     * that order.
     */
    public final int y;
    public final int x;
    public final int width;
    public final String text;
    public final String language;

    /**
     * Values are stored as given with no checks, so text or language may be null.
     */
    public TextLine(int y, int x, int width, String text, String language) {
        this.y = y;
        this.x = x;
        this.width = width;
        this.text = text;
        this.language = language;
    }
}
