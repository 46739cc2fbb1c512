/*
 * Passes each scan history change to whatever object this listener was built for, with kind
 * deciding how target is cast. target must match kind, or the cast throws ClassCastException. The
 * two activity screens get a HistoryRefreshTask on their UI thread, and the grid updates its own
 * pool and adapter in a posted action.
 */
package listeners;

import app.listeners.HistoryRefreshTask;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.Activity.MultipleTextExtractActivity;
import com.dorneza.handwriting.to.text.views.HTTGridView;

import scan.cache.ScanEntry;

import ui.HistoryUpdateHandler;

/**
 * Passes ScanHistory changes on to a screen, on its UI thread. Kind 0 is the history screen, kind
 * 1 the batch screen, kind 2 the recent-scans grid.
 */
public final class HistoryChangeListener implements HistoryUpdateHandler {
    public final Object target;
    public final int kind;

    public HistoryChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onHistoryChanged(ScanEntry item, boolean removed) {
        switch (this.kind) {
            case 0: {
                HTTHistoryActivity activity = (HTTHistoryActivity) this.target;
                activity.runOnUiThread(new HistoryRefreshTask(activity, removed, item, 0));
                return;
            }
            case 1: {
                MultipleTextExtractActivity activity = (MultipleTextExtractActivity) this.target;
                activity.runOnUiThread(new HistoryRefreshTask(activity, removed, item, 1));
                return;
            }
            // Any kind other than 0 or 1 treats target as an HTTGridView.
            default: {
                HTTGridView gridView = (HTTGridView) this.target;
                // Posting runs the pool and adapter changes on the UI thread, whichever thread
                // reported the change.
                gridView.post(() -> {
                    if (removed) {
                        gridView.pool.remove(item.getName());
                    } else if (gridView.pool.shouldStore(item.getName())) {
                        gridView.pool.store(item, item.getName());
                    }
                    gridView.adapter.notifyDataSetChanged();
                });
                return;
            }
        }
    }
}
