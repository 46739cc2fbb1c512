/*
 * Keeps the app's shared ad state in static fields and loads and shows Google Mobile Ads
 * interstitial and native ads. It does nothing while AppPrefs reports ad-free. An interstitial
 * request hands its result to InterstitialLoadListener, which stores the ad in interstitialAd;
 * FullScreenCallback clears it after showing, so a non-null interstitialAd blocks further
 * requests. Native loading raises nativeAdLoading, and NativeAdListener lowers it on failure or
 * impression. showNativeAd either starts a load, binds the held nativeAd to a TemplateView, or
 * hides the container and raises showNativeWhenReady. Apart from the AtomicBoolean, the static
 * fields are read and written without synchronization.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.dorneza.handwriting.to.text.R;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.ads.AdRequest;

public abstract class AdManager {
    public static AdView adView = null;
    public static InterstitialAd interstitialAd = null;
    public static NativeAd nativeAd = null;
    /**
     * nativeTemplateView, nativeAdContainer and currentActivity are overwritten at the start of
     * every showNativeAd call, so they hold the latest caller's view, container and activity.
     */
    public static TemplateView nativeTemplateView = null;
    public static View nativeAdContainer = null;
    /**
     * Raised by showNativeAd whenever it could not display an ad, in the ad-free case as well.
     */
    public static boolean showNativeWhenReady = false;
    public static Activity currentActivity = null;
    public static final FullScreenCallback fullScreenCallback = new FullScreenCallback();
    public static final InterstitialLoadListener interstitialLoadListener = new InterstitialLoadListener();
    /**
     * True from loadNativeAd until NativeAdListener sees a failure or an impression; showNativeAd
     * starts no second load while it is set.
     */
    public static final AtomicBoolean nativeAdLoading = new AtomicBoolean(false);
    /**
     * Epoch milliseconds of the last interstitial request; the initial 0 lets the first call pass
     * any realistic cooldown.
     */
    public static long lastInterstitialRequestTime = 0;

    public static void loadInterstitialAd(AppCompatActivity context) {
        Log.d("AdLoader", "loadInterstitialAd: getNumberOfTextExtract() - " + AppPrefs.getNumberOfTextExtract());

        AppPrefs.getInstance(context);

        if (AppPrefs.isAdFree()) return;

        long currentTime = System.currentTimeMillis();
        long cooldownSeconds = FirebaseRemoteConfig.getInstance().getLong("back_from_recent_interstitial_cooldown_sec");

        // Example: cooldown 30 s, last request at 100000 ms, now 125000 ms gives 25000 <= 30000,
        // so the method returns; at 131000 ms it proceeds. A cooldown of 0 leaves only the held-ad
        // check in effect.
        if (interstitialAd != null || (currentTime - lastInterstitialRequestTime) <= cooldownSeconds * 1000) {
            return;
        }

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        InterstitialAd.load(context, context.getResources().getString(R.string.interstitial_unit_id), adRequest, interstitialLoadListener);

        // The time is stamped when the request starts rather than when it succeeds, so a failed
        // load still waits out the cooldown.
        lastInterstitialRequestTime = currentTime;
    }

    public static void loadNativeAd(boolean isInitial, Activity context) {
        AppPrefs.getInstance(context);

        if (AppPrefs.isAdFree()) return;

        nativeAdLoading.set(true);
        String adUnitId = context.getResources().getString(R.string.native_unit_id);
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        // isInitial only travels into NativeAdLoadedListener; nothing else in this method depends
        // on it.
        listeners.NativeAdLoadedListener nativeAdLoadedListener = new listeners.NativeAdLoadedListener(isInitial);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.forNativeAd(nativeAdLoadedListener);
        } catch (RemoteException e) {
            Log.w("AdLoader", "Failed to add google native ad listener", e);
        }
        builder.withAdListener(new NativeAdListener());

        // Native ad options
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        } catch (RemoteException e) {
            Log.w("AdLoader", "Failed to specify native ad options", e);
        }

        AdLoader adLoader = builder.build();

        AdRequest.Builder builderRequest = new AdRequest.Builder();

        // The static flag is set first, and its value is what the extras bundle for the Facebook
        // mediation adapter carries.
        FacebookExtras.nativeBanner = true;

        Bundle extras = new Bundle();
        extras.putBoolean("native_banner", FacebookExtras.nativeBanner);

        builderRequest.addNetworkExtrasBundle(FacebookAdapter.class, extras);

        AdRequest adRequest = builderRequest.build();
        adLoader.loadAd(adRequest);
    }

    public static void showNativeAd(Activity activity, TemplateView templateView, View container) {
        currentActivity = activity;
        nativeTemplateView = templateView;
        nativeAdContainer = container;

        AppPrefs.getInstance(activity);
        if (!AppPrefs.isAdFree()) {
            // With no ad held and none loading, a load starts and the method returns without
            // changing the container's visibility.
            if (nativeAd == null && !nativeAdLoading.get()) {
                loadNativeAd(false, activity);
                return;
            }
        }

        AppPrefs.getInstance(activity);
        // Reached when an ad is held, a load is already running, or ads are off; only a held ad
        // with a live activity gets bound to the template.
        if (!AppPrefs.isAdFree() && nativeAd != null) {
            Log.d("AdLoader", "showNativeAd: if");
            // The ad is destroyed if the activity is gone, and dropped so a later call loads anew.
            if (activity.isDestroyed()) {
                nativeAd.destroy();
                nativeAd = null;
                return;
            }

            container.setVisibility(View.VISIBLE);

            NativeTemplateStyle.Builder styleHelper = new NativeTemplateStyle.Builder();
            // White background for the native template
            styleHelper.withMainBackgroundColor(new ColorDrawable(Color.WHITE));

            templateView.setStyles(styleHelper.build());
            templateView.setNativeAd(nativeAd);

        } else {
            // A pending load and the ad-free state both end here: the container is hidden and
            // showNativeWhenReady is raised.
            showNativeWhenReady = true;
            container.setVisibility(View.GONE);
            Log.d("AdLoader", "showNativeAd: else");
        }
    }
}
