/*
 * Ends AdManager's native loading state on load failure or on impression, logging the error
 * details on failure.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

public final class NativeAdListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Lowering the flag lets showNativeAd start a new load, since it loads only when no ad is
        // held and none is loading.
        AdManager.nativeAdLoading.set(false);
        Log.d("AdLoader", "error domain " + error.getDomain());
        Log.d("AdLoader", "error message " + error.getMessage());
        Log.d("AdLoader", "error code " + error.getCode());
        ResponseInfo responseInfo = error.getResponseInfo();
        if (responseInfo != null) {
            Log.d("AdLoader", "error respose info " + responseInfo.toString());
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        // An impression also ends loading, so a second request can follow once the ad is seen.
        AdManager.nativeAdLoading.set(false);
        Log.d("AdLoader", "onAdImpression: NativeAd");
    }
}
