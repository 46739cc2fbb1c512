package app.util;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;

import scan.cache.ScanItem;

/**
 * Opens a scan of the history on the text screen; the screen finds it in ScanHistory by its key
 * and, as it comes from a list (FROM_MULTIPLE_ACTIVITY), shows it without extracting it again.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static void open(Activity activity, ActivityResultLauncher<Intent> launcher, ScanItem item) {
        Intent intent = new Intent(activity, TextExtractActivity.class);
        intent.putExtra("FROM_MULTIPLE_ACTIVITY", true);
        // Only the key is passed, so the scan must already be in the history when the screen
        // opens.
        intent.putExtra("MODEL_KEY", item.uuid);
        // Launched through the launcher so that the result returns to its registered callback.
        launcher.launch(intent);
    }
}
