// Stand-in for Google Mobile Ads (AdMob) NativeAd: the type a native load would deliver (loads never fill).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
