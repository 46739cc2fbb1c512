/*
 * Receives interstitial load results for AdManager: a loaded ad is stored with the shared
 * FullScreenCallback attached, and a failure clears the field.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        AdManager.interstitialAd = (InterstitialAd) ad;
        // This attachment is what later clears interstitialAd; without it a shown ad would keep
        // blocking new requests.
        AdManager.interstitialAd.setFullScreenContentCallback(AdManager.fullScreenCallback);
        Log.d("AdLoader", "onAdLoaded: Loaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.interstitialAd = null;
        Log.e("AdLoader", "onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
