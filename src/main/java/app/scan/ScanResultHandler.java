package app.scan;

/**
 * Told when the recent-scans grid asks for the whole history (its show-more cell or all-scans
 * button).
 */
public interface ScanResultHandler {
    /**
     * Both the show-more cell and the all-scans button call this.
     */
    void onSeeMoreClicked();
}
