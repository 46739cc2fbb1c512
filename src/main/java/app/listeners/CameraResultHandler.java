package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.R;

import java.util.Collections;

import app.ads.AppPrefs;
import app.ads.CaptureCallback;
import app.ads.PermissionRequester;
import app.permission.PermissionCallback;

/** Finishes the camera capture: opens the result for OK, or falls back to a rewarded ad / no-internet dialog. */
public final class CameraResultHandler implements f8.l_2, CaptureCallback, androidx.activity.result.b_2 {
    /**
     * Camera and permission callbacks for MainActivity; h and c start services and request
     * permission.
     */
    public final MainActivity activity;

    public CameraResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void h() {
        MainActivity.initServices(activity);
    }

    @Override
    public void c() {
        MainActivity activity = this.activity;
        PermissionRequester.INSTANCE.request(activity, new PermissionCallback(this, 15));
    }

    @Override
    public void d(Object src) {
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) src;
        MainActivity activity = this.activity;
        // Cancelled captures return silently, with no toast.
        if (activityResult.a != Activity.RESULT_OK) {
            return;
        }

        if (activity.imageUri != null) {
            // Subscribers skip the free-scan check; other users with no free scans left see the
            // reward dialog and the flow stops here.
            if (!AppPrefs.isSubscribed()) {
                activity.preferenceHelper.getClass();
                if (!AppPrefs.hasFreeScans()) {
                    activity.showRewardAdDialog(activity.imageUri);
                    return;
                }
            }

            // The network check comes after the quota check, so a user who is out of scans sees
            // the ad offer even when offline.
            if (activity.isNetworkAvailable()) {
                activity.openTextExtract(activity.imageUri);
            } else {
                activity.showNoInternetDialog(Collections.singletonList(activity.imageUri));
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.error_capture_images), Toast.LENGTH_SHORT).show();
        }
    }
}
