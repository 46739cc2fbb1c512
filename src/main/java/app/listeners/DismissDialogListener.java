package app.listeners;

import android.content.DialogInterface;

import com.dorneza.handwriting.to.text.Activity.MainActivity;

/**
 * Only dismisses; the flag value read beforehand is unused.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        int defaultCode = MainActivity.NO_FLAGS;
        dialog.dismiss();
    }
}
