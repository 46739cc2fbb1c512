/*
 * Keeps the activity's baseName in step with the name field and refreshes the shown path after
 * every edit.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.dorneza.handwriting.to.text.Activity.MultipleTextExtractActivity;

public final class FileNameWatcher implements TextWatcher {
    public final MultipleTextExtractActivity activity;
    public final TextView pathView;

    public FileNameWatcher(MultipleTextExtractActivity activity, TextView pathView) {
        this.activity = activity;
        this.pathView = pathView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        MultipleTextExtractActivity activity = this.activity;
        // In single-file mode everything from the first dot on is dropped, so typing notes.txt
        // gives a baseName of notes. Typing .txt alone gives an empty name. Three dots split into
        // no parts at all, and the length check turns that into an empty name too.
        if (activity.useExtension) {
            String text = editable.toString().trim();
            if (text.contains(".")) {
                String[] split = text.split("\\.");
                activity.baseName = split.length > 0 ? split[0] : "";
            } else {
                activity.baseName = editable.toString().trim();
            }
        } else {
            activity.baseName = editable.toString().trim();
        }
        String backName = activity.buildFilePath();
        pathView.setText(backName);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
