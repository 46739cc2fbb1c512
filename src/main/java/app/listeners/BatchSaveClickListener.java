/*
 * Drives both the batch save dialog and the later opening of the saved file, choosing what to do
 * from the mode given at construction. Mode 0 resets the activity's extension and base name and
 * builds the dialog. It wires FormatChangeListener, FileNameWatcher and SaveClickListener to the
 * same activity fields, so every edit passes through extension, baseName and useExtension before
 * SaveClickListener reads them. Any other mode reads those fields back to locate the file and hand
 * it to a viewer. SaveClickListener attaches mode 1 as its snackbar's Open action for this reason.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dorneza.handwriting.to.text.Activity.MultipleTextExtractActivity;
import com.dorneza.handwriting.to.text.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import scan.cache.ScanEntry;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;

public final class BatchSaveClickListener implements View.OnClickListener {
    public final int mode;
    public final MultipleTextExtractActivity activity;

    public BatchSaveClickListener(MultipleTextExtractActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MultipleTextExtractActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Runtime storage permission is checked only on API 23 to 28. The request is
                // asynchronous, uses request code 9, and does not stop the dialog from opening, so
                // SaveClickListener checks again before it writes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                // Each dialog starts from .txt, so a format picked in an earlier dialog does not
                // carry over into the suggested name and path.
                activity.extension = ".txt";
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View saveDialog = LayoutInflater.from(activity).inflate(R.layout.save_dialog, null, false);
                builder.setView(saveDialog);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                TextView tvSave = saveDialog.findViewById(R.id.save);
                TextView tvCancel = saveDialog.findViewById(R.id.cancel);
                ((TextView) saveDialog.findViewById(R.id.nameFile)).setText(activity.getResources().getString(R.string.files_will_be_save_at));
                // The current time in milliseconds becomes the default base name, so dialogs
                // opened at different moments suggest different names.
                activity.baseName = String.valueOf(System.currentTimeMillis());
                final EditText etFileName = saveDialog.findViewById(R.id.etFolderName);
                etFileName.setText(activity.buildFileName());
                final TextView filePath = saveDialog.findViewById(R.id.filePath);
                filePath.setText(activity.buildFilePath());
                RadioGroup radioFormatSelection = saveDialog.findViewById(R.id.radioFormatSelection);
                RadioGroup radioSingleMultiple = saveDialog.findViewById(R.id.radioSingleMultiple);
                // Both radio groups share one listener class: mode 0 switches the extension, and
                // mode 1 switches between a single file and a folder of files.
                radioFormatSelection.setOnCheckedChangeListener(new FormatChangeListener(activity, filePath, etFileName, 0));
                radioSingleMultiple.setOnCheckedChangeListener(new FormatChangeListener(activity, filePath, etFileName, 1));
                // The watcher keeps baseName in step with what the user types and refreshes the
                // path view after each edit.
                etFileName.addTextChangedListener(new FileNameWatcher(activity, filePath));
                // The texts are copied out when the dialog opens, in the order of activity.items
                // at that moment. SaveClickListener later pairs them by index with the items'
                // titles.
                ArrayList concurrentTaskList = new ArrayList();
                for (Object task : new ArrayList(activity.items.toList())) {
                    concurrentTaskList.add(((ScanEntry) task).getText());
                }
                tvSave.setOnClickListener(new SaveClickListener(activity, etFileName, concurrentTaskList, dialog, 0));
                tvCancel.setOnClickListener(new DialogDismissListener(dialog, 1));
                break;
            }
            default: {
                // Opening depends on baseName and extension still holding the values used by the
                // last save, since nothing else identifies the file.
                String fileName = activity.baseName;
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/HandWritingToTxt/";
                File folder = new File(path);
                StringBuilder sb = new StringBuilder();
                sb.append(StringUtils.startBuilder(fileName));
                sb.append(activity.extension);
                File file = new File(folder, sb.toString());
                // The MIME type follows the extension: .txt gives text/plain, .docx gives the Word
                // document type, and anything else is treated as PDF.
                String type = activity.extension.equals(".txt") ? "text/plain" : activity.extension.equals(".docx") ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document" : "application/pdf";
                Log.d("MultipleTextExtract", "openFile: " + file.getAbsolutePath() + ", type - " + type + ", directory - " + path);
                Intent intent = new Intent("android.intent.action.VIEW");
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
                    // new task plus read and write grants on the content uri
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                }
                Log.d("MultipleTextExtract", "openFile: path - " + uri);
                intent.setDataAndType(uri, type);
                // If no app can show this type, startActivity throws. The message is shown as a
                // toast and the exception is reported to Crashlytics instead of crashing.
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            }
        }
    }
}
