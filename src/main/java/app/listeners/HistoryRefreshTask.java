package app.listeners;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.Activity.MultipleTextExtractActivity;

import scan.cache.ScanEntry;
import app.multi.ScanListHolder;
import app.receivers.HistoryStore;

/**
 * Adds or removes one history entry on the UI thread (HistoryChangeListener posts it there); mode 0
 * serves the history screen and any other mode serves the batch-extract screen.
 */
public final class HistoryRefreshTask implements Runnable {
    public final androidx.appcompat.app.AppCompatActivity activityRef;
    public final boolean removed;
    public final ScanEntry item;
    public final int mode;

    public HistoryRefreshTask(androidx.appcompat.app.AppCompatActivity activityRef, boolean removed, ScanEntry item,
            int mode) {
        this.mode = mode;
        this.activityRef = activityRef;
        this.removed = removed;
        this.item = item;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
            HTTHistoryActivity activity = (HTTHistoryActivity) activityRef;

            // The adapter refresh is skipped only when nothing was removed and nothing was stored.
            boolean refresh = true;

            // With removed set, a successful remove wins; otherwise the item is stored if the
            // store accepts it.
            if (removed && activity.historyManager.dataSource.remove(item.getId())) {
                activity.runOnUiThread(new HistoryUiUpdate(activity, 1));
            } else if (activity.historyManager.dataSource.shouldStore(item.getId())) {
                activity.historyManager.dataSource.store(item, item.getId());
            } else {
                refresh = false;
            }

            if (refresh) {
                activity.historyAdapter.notifyDataSetChanged();
            }
            break;
        }
        default: {
            MultipleTextExtractActivity activity = (MultipleTextExtractActivity) activityRef;
            ScanListHolder wrapper = activity.items;

            // Same rule as mode 0, but both branches refresh the adapter directly, with no
            // separate UI update.
            if (removed && ((HistoryStore) wrapper.target).remove(item.getId())) {
                activity.adapter.notifyDataSetChanged();
            } else if (((HistoryStore) wrapper.target).shouldStore(item.getId())) {
                ((HistoryStore) wrapper.target).store(item, item.getId());
                activity.adapter.notifyDataSetChanged();
            }
            break;
        }
        }
    }
}
