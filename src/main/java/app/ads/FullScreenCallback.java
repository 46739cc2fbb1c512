/*
 * Clears AdManager's interstitial once it is shown or fails to show, so loadInterstitialAd may
 * request another.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    @Override
    public final void onAdShowedFullScreenContent() {
        AdManager.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager.interstitialAd = null;
    }
}
