/*
 * Receives the scan item picked from a history row or grid cell.
 */
package app.history.ui;

import scan.cache.ScanItem;

public interface ScanSelectionListener {
    void onItemSelected(ScanItem scanItem);
}
