package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.R;

import java.util.ArrayList;
import java.util.Map;

import app.ads.ScanHistory;
import app.history.HistoryManager;
import app.model.ScanItem;
import app.model.TaskHandle;

/**
 * Mode 0 cancels the confirm dialog; any other mode deletes every selected history item.
 */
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
            manager.getClass();
            ArrayList<ScanItem> list = new ArrayList<>();

            // Selected items are collected under the selection lock and acted on after it is
            // released; ids no longer found in items are skipped.
            synchronized (manager.selection) {
                for (Map.Entry<String, Boolean> entry : manager.selection.entrySet()) {
                    if (entry.getValue()) {
                        if ((TaskHandle) manager.items.find(entry.getKey()) != null)
                            list.add(((TaskHandle) manager.items.find(entry.getKey())).get());
                    }
                }
            }

            activity.findViewById(R.id.selectedItemsActions).setVisibility(View.GONE);
            // The selection is cleared before deleting, so list is the only record of which items
            // to remove.
            activity.historyAdapter.clearSelection();

            for (ScanItem item : list) {
                // Each item goes to ScanHistory before it leaves selectionCallback's store.
                ScanHistory.INSTANCE.addResult(item);
                activity.selectionCallback.remove(item.id);
            }

            activity.historyAdapter.d();
            dialog.dismiss();
            break;
        }
    }
}
