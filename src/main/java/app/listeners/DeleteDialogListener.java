/*
 * Click handler for the history screen's delete-confirmation dialog: mode 0 only dismisses it, and
 * any other mode deletes every checked item. Deletion snapshots the checked ScanItems, hides the
 * selection bar, clears the selection, removes each item from ScanHistory and from the adapter's
 * data source, refreshes once, then dismisses.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.R;

import java.util.ArrayList;
import java.util.Map;

import app.ads.ScanHistory;
import app.history.ui.HistoryManager;
import scan.cache.ScanItem;
import scan.cache.ScanEntry;

public final class DeleteDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final HTTHistoryActivity activity;
    public final int mode;

    public DeleteDialogListener(HTTHistoryActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
        case 0:
            dialog.dismiss();
            break;
        default:
            HTTHistoryActivity activity = this.activity;

            HistoryManager manager = activity.historyAdapter;
            ArrayList<ScanItem> list = new ArrayList<>();

            // Locking checkedStates keeps the map steady while it is read; the lock is released
            // before any deletion starts.
            synchronized (manager.checkedStates) {
                for (Map.Entry<String, Boolean> entry : ((Map<String, Boolean>) manager.checkedStates).entrySet()) {
                    if (entry.getValue()) {
                        // Checked keys with no record in dataSource are skipped, so list can be
                        // shorter than the checked count.
                        if ((ScanEntry) manager.dataSource.find(entry.getKey()) != null)
                            list.add(((ScanEntry) manager.dataSource.find(entry.getKey())).get());
                    }
                }
            }

            activity.findViewById(R.id.selectedItemsActions).setVisibility(View.GONE);
            // Clearing the selection before deleting works because the chosen items were already
            // copied into list.
            activity.historyAdapter.clearSelection();

            for (ScanItem item : list) {
                // Each item is deleted from ScanHistory before it leaves the screen's store.
                ScanHistory.INSTANCE.remove(item);
                manager.dataSource.remove(item.uuid);
            }

            activity.historyAdapter.notifyDataSetChanged();
            dialog.dismiss();
            break;
        }
    }
}
