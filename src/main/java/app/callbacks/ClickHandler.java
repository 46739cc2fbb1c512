/*
 * One listener class serves both actions, and the kind fixed at construction picks the branch: 0
 * is the crop, and every other value falls to the open-file branch. The crop only starts the work,
 * and its result arrives later through the crop view's completion listener. The file to open is
 * rebuilt on each click from the activity's current file name and extension, so it must match what
 * was last saved.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.canhub.cropper.CropImageView;
import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;
import com.dorneza.handwriting.to.text.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import config.StoragePaths;

import java.io.File;

/**
 * Clicks on the text screen. Kind 0: "continue" under the crop view crops the image into the
 * cache folder; CropCompleteListener takes the result. Kind 1: the save snackbar's "Open" opens
 * the saved file in another app through the FileProvider.
 */
public final class ClickHandler implements View.OnClickListener {
    public final TextExtractActivity activity;
    public final int kind;

    public ClickHandler(TextExtractActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TextExtractActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                CropImageView cropImageView = activity.findViewById(R.id.cropImageView);
                // The millisecond timestamp gives each crop its own cache file, so a later crop
                // does not overwrite an earlier one.
                File cropped = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
                // Quality 90 JPEG with a 0 by 0 size and RequestSizeOptions.NONE keeps the crop at
                // its own pixel size, written to the cache file's URI.
                cropImageView.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0,
                        CropImageView.RequestSizeOptions.NONE, Uri.fromFile(cropped));
                return;
            }
            default: {
                File file = new File(StoragePaths.root(), activity.fileName + activity.fileExtension);
                // The MIME type comes from the extension: ".txt" is plain text, ".docx" is a Word
                // document, and any other extension is sent as PDF.
                String type = activity.fileExtension.equals(".txt") ? "text/plain"
                        : activity.fileExtension.equals(".docx") ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                        : "application/pdf";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority is the package name plus ".provider", which must match the
                // FileProvider declared for the app.
                Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
                // The grant flags let the receiving app read the content URI without storage
                // permission of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(uri, type);
                Log.d("TextExtractActivity", "openFile: " + uri + ", type - " + type);
                // When no installed app handles the type, startActivity throws; the message is
                // shown as a toast and recorded in Crashlytics.
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                return;
            }
        }
    }
}
