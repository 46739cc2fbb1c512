package app.listeners;

import android.content.DialogInterface;
import android.net.Uri;

import com.dorneza.handwriting.to.text.Activity.MainActivity;

import java.util.List;

/** Dialog confirm action: when online, opens the batch screen for 2+ images or the single screen for one. */
public final class MultiFileConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final List<Uri> uris;

    public MultiFileConfirmListener(MainActivity activity, List<Uri> uris) {
        this.activity = activity;
        this.uris = uris;
    }

    @Override
    public void onClick(DialogInterface dialogBox, int id) {
        // When offline nothing happens and the dialog stays open.
        if (activity.isNetworkAvailable()) {
            dialogBox.dismiss();
            if (uris.size() > 1) {
                activity.openBatchExtract(uris);
            } else {
                // uris must not be empty, or get(0) throws.
                activity.openTextExtract(uris.get(0));
            }
        }
    }
}
