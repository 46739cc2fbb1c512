package ui;

import scan.cache.ScanEntry;

/**
 * Told by ScanHistory of each history change: removed is true when the entry was deleted, false
 * when it was added or changed.
 */
public interface HistoryUpdateHandler {
    /**
     * item is the entry affected by the change, whichever kind it is.
     */
    void onHistoryChanged(ScanEntry item, boolean removed);
}
