package app.listeners;

import app.history.ui.ScanSelectionListener;
import app.util.ParcelReader;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;

import scan.cache.ScanItem;

/**
 * Callbacks of the history list: its rows open their scan on the text screen.
 */
public final class HistoryActivityCallbacks implements ScanSelectionListener {
    /**
     * Held for the listener's whole life and used as both the context and the source of the
     * launcher.
     */
    public final HTTHistoryActivity activity;

    public HistoryActivityCallbacks(HTTHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(ScanItem scanItem) {
        // Context and launcher come from the same activity. The scan item is passed on without any
        // null check.
        ParcelReader.open(this.activity, this.activity.openScanLauncher, scanItem);
    }
}
