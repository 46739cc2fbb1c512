/*
 * Keeps TextExtractActivity's export extension in step with a radio group and shows the resulting
 * file name in a text field.
 */
package app.listeners;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;
import com.dorneza.handwriting.to.text.R;

public final class ExtensionRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final TextExtractActivity activity;
    public final EditText textField;

    public ExtensionRadioListener(TextExtractActivity activity, EditText textField) {
        this.activity = activity;
        this.textField = textField;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Each known button sets fileExtension and rewrites the field as fileName plus that
        // extension; for example, fileName scan with docBtn gives scan.docx. Unknown ids change
        // nothing.
        if (id == R.id.txtBtn) {
            activity.fileExtension = ".txt";
            textField.setText(activity.fileName + activity.fileExtension);
        } else if (id == R.id.pdfBtn) {
            activity.fileExtension = ".pdf";
            textField.setText(activity.fileName + activity.fileExtension);
        } else if (id == R.id.docBtn) {
            activity.fileExtension = ".docx";
            textField.setText(activity.fileName + activity.fileExtension);
        }
    }
}
