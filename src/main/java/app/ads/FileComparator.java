/*
 * Compares two File objects by passing them with the stored sort order to
 * ScanHistory.compareByCreation; non-File arguments throw ClassCastException.
 */
package app.ads;

import java.io.File;
import java.util.Comparator;

import sorting.FileSortOrder;

public final class FileComparator implements Comparator {
    public final Comparator delegate;

    public FileComparator(FileSortOrder sortOrder) {
        this.delegate = sortOrder;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ScanHistory.compareByCreation(this.delegate, (File) first, (File) second);
    }
}
