/*
 * Writes extracted text to storage when a save dialog's save button is pressed, branching on the
 * mode given at construction. Mode 0 serves MultipleTextExtractActivity and receives the list of
 * texts copied when the dialog opened. There, the activity fields extension, baseName and
 * useExtension, kept current by FormatChangeListener and FileNameWatcher, choose between one
 * combined file and one file per item in a folder. Any other mode serves TextExtractActivity with
 * a single String and that activity's fileName and fileExtension. FileSaver does the writing, and
 * results are reported by toast, snackbar or showSaveResult.
 */
package app.listeners;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorneza.handwriting.to.text.Activity.MultipleTextExtractActivity;
import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;
import com.dorneza.handwriting.to.text.R;
import androidx.core.content.ContextCompat;
import config.StoragePaths;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.core.app.ActivityCompat;
import pdfdocument.PdfDocument;
import elements.TextBlock;
import files.FileSaver;
import pdf.PdfFile;
import pdf.PdfInfo;
import pdf.PdfKey;
import pdf.PdfOutput;
import pdf.PdfText;
import androidx.appcompat.app.AlertDialog;
import app.receivers.HistoryStore;
import text.TextUtil;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;

public final class SaveClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Either activity type is accepted here; mode decides which subclass it is cast to.
     */
    public final androidx.appcompat.app.AppCompatActivity host;
    public final EditText nameInput;
    /**
     * Holds a List of String in mode 0 and a single String otherwise; the constructor takes
     * Serializable so that both fit.
     */
    public final Object content;
    public final Dialog dialog;

    public SaveClickListener(androidx.appcompat.app.AppCompatActivity host, EditText nameInput, Serializable content, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.nameInput = nameInput;
        this.content = content;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        EditText nameInput = this.nameInput;
        Object content = this.content;
        androidx.appcompat.app.AppCompatActivity host = this.host;
        switch (mode) {
            case 0: {
                MultipleTextExtractActivity activity = (MultipleTextExtractActivity) host;
                List contentList = (List) content;
                // On API 23 to 28 a missing write permission only triggers the request. Nothing is
                // saved and the dialog stays open, so the user has to press save again once
                // permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                } else if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.write_folder_or_file_name), Toast.LENGTH_SHORT).show();
                } else {
                    // Single-file mode puts all texts into one file named baseName plus the chosen
                    // extension.
                    if (activity.useExtension) {
                        boolean saved = false;
                        if (activity.extension.equals(".pdf")) {
                            String name = activity.baseName;
                            // The stream is opened with a null folder argument, and
                            // try-with-resources closes it after the document is finished.
                            try (OutputStream pdfStream = FileSaver.openOutput(activity, null, name, ".pdf")) {
                                try {
                                    PdfFile pdfFile = new PdfFile(new PdfOutput(pdfStream));
                                    PdfInfo info = pdfFile.getInfo();
                                    // Metadata strings are encoded as UnicodeBig, that is UTF-16
                                    // big endian.
                                    info.put(PdfKey.TITLE, new PdfText(name, "UnicodeBig"));
                                    info.put(PdfKey.CREATOR, new PdfText("Image Scanner", "UnicodeBig"));
                                    info.put(PdfKey.AUTHOR, new PdfText("Image Scanner - Sample Labs", "UnicodeBig"));
                                    PdfDocument layout = new PdfDocument(pdfFile);
                                    // Each text is followed by a block of two line breaks. With
                                    // two texts a and b, the blocks run a, break, b, break.
                                    for (String line : (List<String>) contentList) {
                                        layout.add(new TextBlock(line));
                                        layout.add(new TextBlock("\r\n\r\n"));
                                    }
                                    // Closing the layout finishes the PDF content, and saved is
                                    // set only if that succeeds.
                                    layout.close();
                                    saved = true;
                                } catch (Exception e) {
                                    // a failed write is shown and the file counts as not saved
                                    Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (RuntimeException e) {
                                // an unchecked failure while opening or closing the file goes on to the caller
                                throw e;
                            } catch (Exception e) {
                                Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (activity.extension.equals(".docx")) {
                            try {
                                // The texts are joined with a blank line between them, so a and b
                                // become a\r\n\r\nb. No separator follows the last text, unlike in
                                // the txt and pdf branches.
                                FileSaver.saveDocx(activity, null, activity.baseName, TextUtils.join("\r\n\r\n", (List<String>) contentList));
                                saved = true;
                            } catch (Exception e) {
                                // the document is not written, so nothing is reported as saved
                                Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            try (OutputStream outputStream2 = FileSaver.openOutput(activity, null, activity.baseName, ".txt")) {
                                for (String line : (List<String>) contentList) {
                                    // getBytes uses the platform default charset. Each text is
                                    // followed by two CRLF pairs, so a and b are written as
                                    // a\r\n\r\nb\r\n\r\n.
                                    outputStream2.write(line.concat("\r\n\r\n").getBytes());
                                }
                                outputStream2.close();
                                saved = true;
                            } catch (IOException e2) {
                                Toast.makeText(activity, e2.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The snackbar shows a path built from StoragePaths.baseDir. Its Open
                        // action locates the file again from the activity fields through
                        // BatchSaveClickListener mode 1.
                        if (saved) {
                            String path = StoragePaths.baseDir + activity.baseName + activity.extension;
                            String title = activity.getString(R.string.saved_success_) + path;
                            View findViewById = activity.findViewById(R.id.batch_text_extract_layout);
                            Snackbar bar = Snackbar.make(findViewById, title, Snackbar.LENGTH_LONG);
                            bar.setAction("Open", new BatchSaveClickListener(activity, 1));
                            bar.show();
                        }
                    } else {
                        // Multiple-file mode writes each item to its own file inside a folder
                        // named baseName. The file is named by the item's title and holds the text
                        // at the same index of contentList.
                        int index = 0;
                        int failCount = 0;
                        int successCount = 0;
                        // The loop runs over the store's item count while contentList is indexed
                        // in parallel. If an index has no text, get throws and that item counts as
                        // a failure.
                        while (index < ((HistoryStore) activity.items.target).getCount()) {
                            try {
                                if (activity.extension.equals(".pdf")) {
                                    FileSaver.savePdf(activity, activity.baseName, activity.items.getItemAt(index).getTitle(), (String) contentList.get(index));
                                } else if (activity.extension.equals(".docx")) {
                                    activity.items.getItemAt(index).getTitle();
                                    Log.d("saveDocxFile_", (String) contentList.get(index));
                                    try {
                                        FileSaver.saveDocx(activity, activity.baseName, activity.items.getItemAt(index).getTitle(), (String) contentList.get(index));
                                    } catch (Exception e3) {
                                        e3.printStackTrace();
                                        throw e3;
                                    }
                                } else {
                                    String title = activity.items.getItemAt(index).getTitle();
                                    String text = (String) contentList.get(index);
                                    try (OutputStream stream = FileSaver.openOutput(activity, activity.baseName, title, ".txt")) {
                                        // Each txt file holds only its own text, without the
                                        // trailing blank lines added in single-file mode.
                                        stream.write(text.getBytes());
                                    }
                                }
                                successCount++;
                            } catch (Exception e4) {
                                failCount++;
                                Log.e("MultipleTextExtract", "saveDialog: " + index + " - " + e4.getLocalizedMessage(), e4);
                            }
                            index++;
                        }
                        String savePath = TextUtil.concat(new StringBuilder().append(StoragePaths.baseDir), activity.baseName, "/");
                        // No failures gives the success text with the folder path, which also
                        // happens when there are no items. No successes gives the failure text.
                        // Otherwise the failure count is appended, so five items with two failures
                        // end with ", Failed: 2".
                        String messageText = failCount == 0 ? activity.getString(R.string.saved_success_at, savePath) :
                                successCount == 0 ? activity.getString(R.string.failed_to_save) :
                                        activity.getString(R.string.saved_success_at, savePath) + ", Failed: " + failCount;
                        View findViewById2 = activity.findViewById(R.id.batch_text_extract_layout);
                        Snackbar.make(findViewById2, messageText, Snackbar.LENGTH_LONG).show();
                    }
                    // The dialog closes after any save attempt, whatever the counts or the saved
                    // flag.
                    dialog.dismiss();
                }
                break;
            }
            default: {
                // Single-text mode for TextExtractActivity; content is the one text to save.
                TextExtractActivity activity2 = (TextExtractActivity) host;
                String currentText = (String) content;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(activity2, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                } else if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    // An empty name is flagged as an error on the field itself, and the dialog
                    // stays open.
                    nameInput.setError(activity2.getString(R.string.please_write_file_));
                } else {
                    // The extension is tested with contains in this order, so a fileExtension
                    // holding neither .pdf nor .txt falls through to the docx writer.
                    if (activity2.fileExtension.contains(".pdf")) {
                        try {
                            FileSaver.savePdf(activity2, null, activity2.fileName, currentText);
                            activity2.showSaveResult(true);
                        } catch (Exception e5) {
                            activity2.showSaveResult(false);
                            Log.e("TextExtractActivity", "saveDialog: " + e5.getLocalizedMessage(), e5);
                        }
                    } else if (activity2.fileExtension.contains(".txt")) {
                        // Only this branch also reports write errors to Crashlytics.
                        try (OutputStream outputStream3 = FileSaver.openOutput(activity2, null, activity2.fileName, ".txt")) {
                            outputStream3.write(currentText.getBytes());
                            outputStream3.close();
                            activity2.showSaveResult(true);
                        } catch (IOException e6) {
                            activity2.showSaveResult(false);
                            Log.e("TextExtractActivity", "saveDialog: " + e6.getLocalizedMessage(), e6);
                            FirebaseCrashlytics.getInstance().recordException(e6);
                        }
                    } else {
                        Log.d("saveDocxFile_", currentText);
                        try {
                            FileSaver.saveDocx(activity2, null, activity2.fileName, currentText);
                            activity2.showSaveResult(true);
                        } catch (Exception e7) {
                            e7.printStackTrace();
                            activity2.showSaveResult(false);
                        }
                    }
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
