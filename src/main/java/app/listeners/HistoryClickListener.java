/*
 * Click handler for the history screen's selection actions: mode 0 hides the selected-items bar
 * and clears the adapter's selection, and any other mode asks for delete confirmation.
 */
package app.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.R;

public final class HistoryClickListener implements View.OnClickListener {
    public final HTTHistoryActivity activity;
    public final int mode;

    public HistoryClickListener(HTTHistoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
        case 0:
            activity.findViewById(R.id.selectedItemsActions).setVisibility(View.GONE);
            activity.historyAdapter.clearSelection();

            break;
        default:
            // create dialog and overly
            Dialog dialog = new Dialog(activity, R.style.DialogTheme);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_delete, null, false);
            dialog.setContentView(dialogView);
            // Cancelable, so a back press closes the dialog without deleting anything.
            dialog.setCancelable(true);

            // show dialog and overly
            dialog.show();

            // find view by id
            dialogView.findViewById(R.id.dialog_cancel).setOnClickListener(new DeleteDialogListener(activity, dialog, 0));
            // Cancel gets DeleteDialogListener mode 0, which only dismisses; confirm gets mode 1,
            // which deletes the items that are checked at the moment it is tapped.
            dialogView.findViewById(R.id.dialog_confirm).setOnClickListener(new DeleteDialogListener(activity, dialog, 1));
            break;
        }
    }
}
