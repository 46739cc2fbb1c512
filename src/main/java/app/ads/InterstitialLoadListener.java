package app.ads;

import android.util.Log;

public final class InterstitialLoadListener extends d6.b_2 {
    @Override
    public final void onAdLoaded(Object ad) {
        // Attaches the shared callback so the ad reference is cleared again after it is shown or
        // fails.
        AdManager.interstitialAd = (d6.a_2) ad;
        AdManager.interstitialAd.setFullScreenContentCallback(AdManager.fullScreenCallback);
        Log.d("AdLoader", "onAdLoaded: Loaded");
    }

    @Override
    public final void onAdFailedToLoad(t5.k_2 loadAdError) {
        // A null reference lets loadInterstitialAd try again once the cooldown passes.
        AdManager.interstitialAd = null;
        Log.e("AdLoader", "onAdFailedToLoad: " + loadAdError.b);
    }
}
