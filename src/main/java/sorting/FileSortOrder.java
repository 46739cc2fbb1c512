package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last modification time, oldest first; used when the creation time cannot be read.
 */
public final class FileSortOrder implements Comparator<File> {
    public final int kind;

    public FileSortOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(File first, File second) {
        // Long.compare avoids the int overflow of subtracting timestamps; kind has no effect on
        // the order.
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
