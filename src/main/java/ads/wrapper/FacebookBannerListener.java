/*
 * Bridges banner ad events to the mediation callbacks. A load reports this object as the banner to
 * the load callback, whose returned BannerAdCallback then receives the click and impression
 * events. An error is converted, logged and reported as a load failure. The config argument is not
 * kept, and adView and adContainer are assigned outside this class, so getView returns null until
 * adContainer is set.
 */
package ads.wrapper;

import adcore.AdFailure;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;

import mediation.AdLoadCallback;
import mediation.BannerAd;
import mediation.BannerAdCallback;
import mediation.BannerAdConfig;

/**
 * Facebook banner ad that forwards its events to the mediation callbacks.
 */
public final class FacebookBannerListener implements BannerAd, AdListener {

    public final AdLoadCallback listener;

    public BannerAdCallback mediationListener;

    public AdView adView;

    public FrameLayout adContainer;

    public FacebookBannerListener(BannerAdConfig config, AdLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Clicks and impressions that arrive before this assignment are dropped by their null
        // checks.
        mediationListener = (BannerAdCallback) listener.onSuccess(this);
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (mediationListener != null) {
            // A single click is reported as three events in this order: click, opened, left
            // application.
            mediationListener.reportAdClicked();
            mediationListener.onAdOpened();
            mediationListener.onAdLeftApplication();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (mediationListener != null) {
            mediationListener.reportAdImpression();
        }
    }

    @Override
    public View getView() {
        return adContainer;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdFailure error = FacebookMediationAdapter.getAdError(adError);
        Log.w(FacebookMediationAdapter.TAG, error.message);
        listener.onFailure(error);
    }
}
