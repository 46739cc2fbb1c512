/*
 * Relays ad lifecycle events to a target whose type depends on mode: mode 1 casts target to
 * BannerAdTarget, mode 2 to NativeAdTarget, and each event goes to that target's callback. Load
 * events also notify the target's optional loadedListener after the callback. Other modes fall
 * back to the superclass handlers, except load failures, which only mode 2 forwards. Target and
 * mode are fixed at construction, so a target of the wrong class fails with ClassCastException on
 * its first event.
 */
package app.listeners;

import t5.AdListener;

import app.adevents.AdLoadedListener;
import app.banner.BannerAdTarget;
import app.nativead.NativeAdTarget;

/**
 * Forwards ad events to a banner target (mode 1) or a native target (mode 2); other modes use the
 * default {@link AdListener} behaviour.
 */
public final class AdEventForwarder extends AdListener {
    /**
     * Declared as Object; its runtime class must match mode or the casts below throw.
     */
    public final Object target;
    public final int mode;

    public AdEventForwarder(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdLoaded() {
        switch (mode) {
        case 1: {
            BannerAdTarget bannerTarget = (BannerAdTarget) target;
            bannerTarget.callback.onAdLoaded();
            AdLoadedListener listener = bannerTarget.loadedListener;
            // loadedListener is optional; a null one is skipped, after the callback has already
            // heard of the load.
            if (listener != null) {
                listener.onAdLoaded();
            }
            break;
        }
        case 2: {
            NativeAdTarget nativeWrapper = (NativeAdTarget) target;
            nativeWrapper.callback.onAdLoaded();
            AdLoadedListener listener = nativeWrapper.loadedListener;
            if (listener != null) {
                listener.onAdLoaded();
            }
            break;
        }
        default:
            super.onAdLoaded();
            break;
        }
    }

    @Override
    public void onAdClicked() {
        switch (mode) {
        case 1:
            ((BannerAdTarget) target).callback.onAdClicked();
            break;
        case 2:
            ((NativeAdTarget) target).callback.onAdClicked();
            break;
        default:
            super.onAdClicked();
            break;
        }
    }

    @Override
    public void onAdClosed() {
        switch (mode) {
        case 1:
            ((BannerAdTarget) target).callback.onAdClosed();
            break;
        case 2:
            ((NativeAdTarget) target).callback.onAdClosed();
            break;
        default:
            super.onAdClosed();
            break;
        }
    }

    @Override
    public void onAdFailedToLoad(t5.k_2 adError) {
        switch (mode) {
        case 2:
            ((NativeAdTarget) target).callback.onAdFailedToLoad(adError.a, adError.toString());
            break;
        default:
            break;
        }
    }

    @Override
    public void onAdOpened() {
        switch (mode) {
        case 1:
            ((BannerAdTarget) target).callback.onAdOpened();
            break;
        case 2:
            ((NativeAdTarget) target).callback.onAdOpened();
            break;
        default:
            super.onAdOpened();
            break;
        }
    }
}
