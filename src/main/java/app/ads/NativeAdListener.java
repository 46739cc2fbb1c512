package app.ads;

import android.util.Log;

import t5.AdListener;

public final class NativeAdListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(t5.k_2 error) {
        // Clears the loading flag on failure so showNativeAd may start a new request.
        AdManager.nativeAdLoading.set(false);
        Log.d("AdLoader", "error domain " + error.c);
        Log.d("AdLoader", "error message " + error.b);
        Log.d("AdLoader", "error code " + error.a);
        t5.s_2 responseInfo = error.e;
        if (responseInfo != null) {
            Log.d("AdLoader", "error respose info " + responseInfo.toString());
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        // An impression also ends the loading state.
        AdManager.nativeAdLoading.set(false);
        Log.d("AdLoader", "onAdImpression: NativeAd");
    }
}
