package scan.cache;

/**
 * Scanned content that exposes its name, text and title.
 */
public interface ScanEntry {

    /**
     * A ScanItem returns its uuid here; a LazyScanHolder returns its file name without the
     * extension.
     */
    String getName();

    ScanItem get();

    String getText();

    String getTitle();

    /**
     * getId and getKey both default to getName, so one name identifies an entry in all three
     * places.
     */
    default String getId() {
        return getName();
    }

    default String getKey() {
        return getName();
    }
}
