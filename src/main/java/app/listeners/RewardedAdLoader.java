/*
 * Rewarded-ad load callback whose owner type is chosen by mode: 0 is MainActivity, 3 an
 * InterstitialAdTarget and 4 an AdLoadTarget. Loads in those modes go through handleLoadedAd,
 * which stores the ad on MainActivity or, for targets, notifies the callback, attaches the
 * target's full-screen callback, stores the ad in adHolder and calls the optional loadedListener.
 * Failures clear MainActivity.rewardedAd in mode 0 or pass the code and text to the target's
 * callback; other modes ignore both events.
 */
package app.listeners;

import android.util.Log;

import com.dorneza.handwriting.to.text.Activity.MainActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.adevents.AdLoadedListener;
import app.fullscreen.InterstitialAdTarget;
import app.rewarded.AdLoadTarget;

/**
 * Rewarded ad load callback with several owners:
 * <ul>
 *   <li>mode 0: {@code MainActivity}, which keeps the loaded ad in {@code rewardedAd}.</li>
 *   <li>mode 3: an {@link InterstitialAdTarget}.</li>
 *   <li>mode 4: an {@link AdLoadTarget}.</li>
 * </ul>
 */
public final class RewardedAdLoader extends RewardedAdLoadCallback {
    public final Object owner;
    public final int mode;

    public RewardedAdLoader(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Public, so it can be called directly; in that case the default branch takes mode 4 and any
     * other mode, casting owner to AdLoadTarget.
     */
    public void handleLoadedAd(RewardedAd ad) {
        switch (mode) {
        case 0:
            ((MainActivity) owner).rewardedAd = ad;
            Log.d("loadRewardedAd", "Ad was loaded.");
            break;
        case 3: {
            InterstitialAdTarget interstitialAdTarget = (InterstitialAdTarget) owner;
            // The callback hears of the load before the ad is stored, so anything it triggers
            // still sees the previous adHolder.ad; loadedListener runs afterwards and sees the new
            // one.
            interstitialAdTarget.callback.onAdLoaded();
            ad.setFullScreenContentCallback(interstitialAdTarget.fullScreenCallback);
            interstitialAdTarget.adHolder.ad = ad;
            AdLoadedListener listener = interstitialAdTarget.loadedListener;
            if (listener != null) {
                listener.onAdLoaded();
            }
            break;
        }
        default: {
            AdLoadTarget adLoadTarget = (AdLoadTarget) owner;
            adLoadTarget.callback.onAdLoaded();
            ad.setFullScreenContentCallback(adLoadTarget.fullScreenCallback);
            adLoadTarget.adHolder.ad = ad;
            AdLoadedListener listener = adLoadTarget.loadedListener;
            if (listener != null) {
                listener.onAdLoaded();
            }
            break;
        }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        int errorCode = loadAdError.getCode();
        switch (mode) {
        case 0:
            ((MainActivity) owner).rewardedAd = null;
            Log.d("loadRewardedAd", loadAdError.getMessage());
            break;
        case 3:
            ((InterstitialAdTarget) owner).callback.onAdFailedToLoad(errorCode, loadAdError.toString());
            break;
        case 4:
            ((AdLoadTarget) owner).callback.onAdFailedToLoad(errorCode, loadAdError.toString());
            break;
        default:
            break;
        }
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        switch (mode) {
        case 0:
            handleLoadedAd(rewardedAd);

            break;
        case 3:
            handleLoadedAd(rewardedAd);

            break;
        case 4:
            handleLoadedAd(rewardedAd);

            break;
        default:
            break;
        }
    }
}
