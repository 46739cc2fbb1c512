/*
 * Dialog button handler that dismisses the dialog, whatever button id it gets.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
