package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Titles of scans. */
public final class TitleUtils {
    private TitleUtils() {
    }

    public static boolean isEmpty(String title) {
        // A title made only of whitespace counts as empty.
        return title == null || title.trim().isEmpty();
    }

    /** A title for a scan that has none, from the time it is given, e.g. "Scan 2024-05-01 14:30". */
    public static String generate() {
        // Minute precision, so two scans in the same minute get the same title.
        return "Scan " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }
}
