package app.listeners;

import android.net.Uri;

import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import app.ads.AppPrefs;

/**
 * Full-screen content callback with two modes:
 * <ul>
 *   <li>mode 0: rewarded ad shown before a scan; opens the scan when the reward was earned and
 *       reloads the rewarded ad.</li>
 *   <li>mode 1: forwards closed/opened events to a mediation listener of an
 *       {@link AbstractAdViewAdapter}.</li>
 * </ul>
 */
public final class RewardAdListener extends FullScreenContentCallback {
    /**
     * In mode 0 target is the activity and uri the image; in mode 1 the roles shift: uri holds the
     * adapter and target the listener.
     */
    public final Object target;
    public final Object uri;
    public final int mode;

    // mode 0: rewarded ad before a scan
    public RewardAdListener(MainActivity activity, Uri imageUri) {
        this.mode = 0;
        this.target = activity;
        this.uri = imageUri;
    }

    // mode 1: AbstractAdViewAdapter event forwarder
    public RewardAdListener(AbstractAdViewAdapter adapter, MediationInterstitialListener bannerListener) {
        this.mode = 1;
        this.uri = adapter;
        this.target = bannerListener;
    }

    /**
     * If the ad fails to show in mode 0, the scan flag is set so the user is not blocked, the scan
     * opens, and a new ad loads.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
        case 0: {
            MainActivity activity = (MainActivity) target;
            activity.preferenceHelper.getClass();
            AppPrefs.setRewardedAdScan(true);
            activity.openTextExtract((Uri) uri);
            activity.loadRewardedAd();
            break;
        }
        default:
            break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (mode) {
        case 1:
            ((MediationInterstitialListener) target).onAdOpened((AbstractAdViewAdapter) uri);
            break;
        default:
            break;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (mode) {
        case 0: {
            MainActivity activity = (MainActivity) target;
            activity.preferenceHelper.getClass();
            // The scan opens on close only when the reward flag was set, either by a show failure
            // or by an earned reward.
            if (AppPrefs.preferences.getBoolean("REWARDED_AD_SCAN", false)) {
                activity.openTextExtract((Uri) uri);
            }
            // The next rewarded ad is loaded whether or not the scan opened.
            activity.loadRewardedAd();
            break;
        }
        default:
            ((MediationInterstitialListener) target).onAdClosed((AbstractAdViewAdapter) uri);
            break;
        }
    }
}
