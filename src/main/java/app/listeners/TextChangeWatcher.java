/*
 * Saves TextExtractActivity edits as they are typed: mode 0 copies the whole text area into the
 * model and sets isUpdatingText, while other modes set magicUserToggled and write the title input
 * to the model. Both end in saveModel, so every change triggers a save.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;

import scan.cache.ScanItem;

public final class TextChangeWatcher implements TextWatcher {
    public final TextExtractActivity activity;
    public final int mode;

    public TextChangeWatcher(TextExtractActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // these 2 methods are just stubs
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
        case 0:
            activity.isUpdatingText = true;
            // The text comes from activity.textArea, not from the Editable argument, so this mode
            // mirrors textArea whichever field it is attached to.
            activity.model.setText(activity.textArea.getText().toString());
            activity.saveModel();
            break;
        default:
            activity.magicUserToggled = true;
            ScanItem model = activity.model;
            String title = activity.titleInput.getText().toString();
            // An attached model updates its record; otherwise the title is kept locally.
            if (model.isResolved()) {
                model.correction.setTitle(title);
            } else {
                model.label = title;
            }
            activity.saveModel();
            break;
        }
    }
}
