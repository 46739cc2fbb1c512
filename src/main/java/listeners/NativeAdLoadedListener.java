package listeners;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdManager;

/**
 * Native ad loaded listener of AdManager.loadNativeAd. The ad is kept for later screens; it is
 * shown at once when the load came from showNativeAd, or when a screen asked for it while the
 * initial load was running.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final boolean isInitial;

    public NativeAdLoadedListener(boolean isInitial) {
        this.isInitial = isInitial;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The flag is cleared before anything else, so it is reset even if showing the ad throws.
        AdManager.nativeAdLoading.set(false);
        AdManager.nativeAd = nativeAd;
        // An initial load shows the ad only if a screen asked for it meanwhile. That request is
        // cleared so it is used once. With no current activity, the ad is only kept.
        if ((!isInitial || AdManager.showNativeWhenReady) && AdManager.currentActivity != null) {
            AdManager.showNativeWhenReady = false;
            AdManager.showNativeAd(AdManager.currentActivity, AdManager.nativeTemplateView,
                    AdManager.nativeAdContainer);
        }
    }
}
