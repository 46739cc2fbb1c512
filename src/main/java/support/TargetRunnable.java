package support;

import androidx.preference.Preference;

import app.ads.AppPrefs;
import app.ads.ScanHistory;

import com.dorneza.handwriting.to.text.Activity.MainActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Runnables of the app, told apart by kind. Kind 9 shows the automatic
 * title setting when remote config allows it, kind 12 flushes the scan history to disk. Kind 8
 * shows MainActivity's gift counter (total less used gift scans) to a free user.
 */
public final class TargetRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TargetRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8: {
                MainActivity activity = (MainActivity) this.target;
                // Skipped for premium users and while giftTextView is null.
                if (!AppPrefs.isPremium() && activity.giftTextView != null) {
                    // For example, 10 total and 3 used gift scans show "7".
                    activity.giftTextView.setText(String.valueOf(activity.preferenceHelper.getTotalGiftScans()
                            - activity.preferenceHelper.getUsedGiftScans()));
                }
                return;
            }
            case 9:
                ((Preference) this.target).setVisible(FirebaseRemoteConfig.getInstance().getBoolean("generate_title_configurable"));
                return;
            case 12:
                ((ScanHistory) this.target).flush();
                return;
            // Unknown kinds return without doing anything.
            default:
                return;
        }
    }
}
