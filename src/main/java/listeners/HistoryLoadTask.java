/*
 * Loads every saved scan into a new HistoryStore keyed by scan name and wraps it in a
 * HistoryManager bound to the screen's RecyclerView. The activity then holds that manager as both
 * its history manager and its adapter. After that, HistoryUiUpdate runs on the UI thread to finish
 * the display.
 */
package listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ScanHistory;
import app.history.ui.HistoryManager;
import app.listeners.HistoryActivityCallbacks;
import app.listeners.HistoryUiUpdate;
import app.receivers.HistoryStore;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.R;

import java.util.ArrayList;

import scan.cache.ScanEntry;

/**
 * Reads the scan history off the UI thread into the screen's own store and builds its adapter,
 * which is then put on screen on the UI thread.
 */
public final class HistoryLoadTask implements Runnable {
    public final HTTHistoryActivity activity;
    public final int kind;

    public HistoryLoadTask(HTTHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ArrayList scans = ScanHistory.INSTANCE.loadScans();
        HistoryStore store = new HistoryStore(15);
        for (Object scan : scans) {
            ScanEntry handle = (ScanEntry) scan;
            store.put(handle, handle.getName());
        }
        RecyclerView recyclerView = activity.findViewById(R.id.historyRecyclerView);
        HistoryActivityCallbacks callbacks = new HistoryActivityCallbacks(activity);
        HistoryManager manager = new HistoryManager(recyclerView, store, activity, callbacks, callbacks);
        // Both fields are set before the UI update is queued, so HistoryUiUpdate sees the new
        // manager.
        activity.historyManager = manager;
        activity.historyAdapter = manager;
        activity.runOnUiThread(new HistoryUiUpdate(activity, 0));
    }
}
