package u2;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdManager;

/**
 * Native ad loaded listener of AdManager.loadNativeAd (a lambda the shrinker placed in this
 * package). The ad is kept for later screens; it is shown at once when the load came from
 * showNativeAd, or when a screen asked for it while the initial load was running.
 */
public final class v_2 implements NativeAd.OnNativeAdLoadedListener {
    public final boolean isInitial;

    public v_2(boolean isInitial) {
        this.isInitial = isInitial;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdManager.nativeAdLoading.set(false);
        AdManager.nativeAd = nativeAd;
        if ((!isInitial || AdManager.showNativeWhenReady) && AdManager.currentActivity != null) {
            AdManager.showNativeWhenReady = false;
            AdManager.showNativeAd(AdManager.currentActivity, AdManager.nativeTemplateView,
                    AdManager.nativeAdContainer);
        }
    }
}
