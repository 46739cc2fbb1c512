/*
 * Reacts to the two radio groups of the batch save dialog. Mode 0 sets the activity's extension
 * from the format buttons, and any other mode sets useExtension from the single and multiple
 * buttons. After a recognised choice, the path view and the name field are rebuilt from the
 * activity fields. An unrecognised id changes nothing.
 */
package app.listeners;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorneza.handwriting.to.text.Activity.MultipleTextExtractActivity;
import com.dorneza.handwriting.to.text.R;

public final class FormatChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final MultipleTextExtractActivity activity;
    public final TextView pathView;
    public final EditText nameInput;

    public FormatChangeListener(MultipleTextExtractActivity activity, TextView pathView, EditText nameInput, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.pathView = pathView;
        this.nameInput = nameInput;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int mode = this.mode;
        TextView nameInput = this.nameInput;
        TextView pathView = this.pathView;
        MultipleTextExtractActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (checkedId == R.id.txtBtn) {
                    activity.extension = ".txt";
                    // The path is set first and the name second. Setting the name also fires the
                    // FileNameWatcher on that field, which re-derives baseName from the new name
                    // and rewrites the path view once more.
                    pathView.setText(activity.buildFilePath());
                    nameInput.setText(activity.buildFileName());
                } else if (checkedId == R.id.pdfBtn) {
                    activity.extension = ".pdf";
                    pathView.setText(activity.buildFilePath());
                    nameInput.setText(activity.buildFileName());
                } else if (checkedId == R.id.docBtn) {
                    activity.extension = ".docx";
                    pathView.setText(activity.buildFilePath());
                    nameInput.setText(activity.buildFileName());
                } else {
                    int i = MultipleTextExtractActivity.initialState;
                }
                break;
            default:
                if (checkedId == R.id.single) {
                    // In single-file mode the field holds a file name, so the watcher strips any
                    // typed extension from it.
                    activity.useExtension = true;
                    pathView.setText(activity.buildFilePath());
                    nameInput.setHint(R.string.enter_file_name);
                    nameInput.setText(activity.buildFileName());
                } else if (checkedId == R.id.multipleFiles) {
                    // In multiple-file mode the field names a folder, and each item is later saved
                    // inside it under its own title.
                    activity.useExtension = false;
                    pathView.setText(activity.buildFilePath());
                    nameInput.setText(activity.buildFileName());
                    nameInput.setHint(R.string.enter_folder_name);
                } else {
                    int i2 = MultipleTextExtractActivity.initialState;
                }
                break;
        }
    }
}
