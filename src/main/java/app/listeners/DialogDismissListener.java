/*
 * Click handler that dismisses the dialog it was built with.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.Activity.MultipleTextExtractActivity;
import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;

/** Dismisses the given dialog; {@code mode} tells which screen it belongs to. */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Every branch, default included, ends in the same dismiss, so a mode with no case of its
        // own still closes the dialog; modes 0 to 2 only add a read of a static field on
        // MainActivity, MultipleTextExtractActivity or TextExtractActivity.
        switch (mode) {
        case 0: {
            int bitFlags = MainActivity.NO_FLAGS;
            dialog.dismiss();
            break;
        }
        case 1: {
            int initialState = MultipleTextExtractActivity.initialState;
            dialog.dismiss();
            break;
        }
        case 2: {
            int defaultCode = TextExtractActivity.DEFAULT_CODE;
            dialog.dismiss();
            break;
        }
        default: {
            dialog.dismiss();
            break;
        }
        }
    }
}
