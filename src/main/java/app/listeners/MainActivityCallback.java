/*
 * Serves MainActivity as the recent-scan selection listener, the scan result handler and the
 * activity-result callback for image pickers. Picking a scan may start loading an interstitial,
 * depending on remote config, then opens the item through ParcelReader with upgradeLauncher;
 * see-more launches the history screen. Both result modes turn the returned Intent into a list of
 * image Uris, clip data first and otherwise the single data Uri, and pass it to
 * handleSelectedUris; they differ in how an empty result is treated.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.AdManager;
import app.history.ui.ScanSelectionListener;
import scan.cache.ScanItem;
import app.scan.ScanResultHandler;
import app.util.ParcelReader;

public final class MainActivityCallback implements ScanResultHandler, ScanSelectionListener,
        ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;
    public final int mode;

    public MainActivityCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ScanItem item) {
        MainActivity activity = this.activity;

        // The remote-config flag is read on every selection, and loading starts before the item
        // opens.
        boolean showInterstitialFromHistory = FirebaseRemoteConfig.getInstance()
                .getBoolean("show_interstitial_on_back_from_recent");

        if (showInterstitialFromHistory) {
            AdManager.loadInterstitialAd(activity);
        }

        ParcelReader.open(activity, activity.upgradeLauncher, item);
    }

    /**
     * Mode 0: the recent-scans grid asks for the whole history.
     */
    @Override
    public void onSeeMoreClicked() {
        // Launched through upgradeLauncher, so the history screen's result returns through that
        // launcher's callback.
        activity.upgradeLauncher.launch(new Intent(activity, HTTHistoryActivity.class));
    }

    @Override
    public void onActivityResult(ActivityResult src) {
        switch (mode) {
        case 2: {
            ActivityResult activityResult = (ActivityResult) src;
            MainActivity activity = this.activity;
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                activity.dialogHelper.getClass();
                Intent intent = activityResult.getData();

                // True when there is no intent, or it has neither data nor clip data.
                boolean isImagesEmpty = intent == null || (intent.getData() == null && intent.getClipData() == null);

                List<Uri> imageUris;

                if (isImagesEmpty) {
                    // An empty result still calls handleSelectedUris, with a one-element list
                    // holding null rather than an empty list.
                    imageUris = Collections.singletonList(null);
                } else {
                    imageUris = new ArrayList<>();
                    // Clip data wins when both are present, and null items are dropped; for
                    // example, three clip items with one null Uri give a list of two.
                    if (intent.getClipData() != null) {
                        int itemCount = intent.getClipData().getItemCount();
                        for (int i = 0; i < itemCount; i++) {
                            Uri imageUri = intent.getClipData().getItemAt(i).getUri();
                            if (imageUri != null) {
                                imageUris.add(imageUri);
                            }
                        }
                    } else {
                        Uri imageUri = intent.getData();
                        if (imageUri != null) {
                            imageUris.add(imageUri);
                        }
                    }
                }

                activity.handleSelectedUris(imageUris);
            }
            break;
        }
        default: {
            ActivityResult activityResult = (ActivityResult) src;
            MainActivity activity = this.activity;
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                Intent data = activityResult.getData();
                // In this mode a null intent skips handleSelectedUris altogether.
                if (data != null) {
                    List<Uri> imageUris = new ArrayList<>();
                    if (data.getClipData() != null) {
                        int itemCount = data.getClipData().getItemCount();
                        for (int i = 0; i < itemCount; i++) {
                            Uri imageUri = data.getClipData().getItemAt(i).getUri();
                            if (imageUri != null) {
                                imageUris.add(imageUri);
                            }
                        }
                    } else {
                        Uri imageUri = data.getData();
                        if (imageUri != null) {
                            imageUris.add(imageUri);
                        } else {
                            // A missing single Uri shows a failure toast, yet handleSelectedUris
                            // below still receives the empty list; clip data whose Uris are all
                            // null gives an empty list with no toast.
                            Toast.makeText(activity, activity.getResources().getString(R.string.failed_prem_due_exc_), Toast.LENGTH_SHORT).show();
                        }
                    }
                    activity.handleSelectedUris(imageUris);
                }
            }
            break;
        }
        }
    }
}
