/*
 * Gathers four callback roles for MainActivity: a launched screen's activity result, the AppsFlyer
 * request outcome, a task success listener that ignores its result, and the rewarded-ad reward.
 * Result code 111 shows the shared interstitial and the native ad; 112 hands the billing manager
 * this activity and hides ad views when the user is ad-free. Earning a reward sets the
 * rewarded-scan flag in AppPrefs.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnSuccessListener;

import app.ads.AdManager;
import app.ads.AppPrefs;
import app.ads.BillingManager;

public final class MainActivityAdListener implements ActivityResultCallback<ActivityResult>, AppsFlyerRequestListener,
        OnSuccessListener, OnUserEarnedRewardListener {
    public final MainActivity activity;

    public MainActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        MainActivity activity = this.activity;
        // Only 111 and 112 are handled; any other code, RESULT_OK included, does nothing.
        if (resultCode == 111) {
            InterstitialAd interstitial = AdManager.interstitialAd;
            // A null interstitialAd is skipped; the native ad below still shows whenever
            // templateView is set.
            if (interstitial != null) {
                interstitial.show(activity);
            }
            TemplateView templateView = activity.templateView;
            if (templateView != null) {
                AdManager.showNativeAd(activity, templateView, activity.findViewById(R.id.ad_card));
            }
        } else if (resultCode == 112) {
            BillingManager.Instance.context = activity;
            activity.preferenceHelper.getClass();
            // Ad views are only hidden here and never shown again, so a user who is not ad-free
            // keeps the current layout.
            if (AppPrefs.isAdFree()) {
                activity.findViewById(R.id.ad_card).setVisibility(View.GONE);
                activity.findViewById(R.id.adContainer).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Nothing to do with the result.
    }

    @Override
    public void onSuccess() {
        // AppsFlyer
        Log.d("MainActivity", "AMSH  Launch sent successfully, got 200 response code from server");
    }

    /**
     * Failures are only logged with their code and description; nothing is retried.
     */
    @Override
    public void onError(int errorCode, String errorDesc) {
        // AppsFlyer
        Log.d("MainActivity", "AMSH Launch failed to be sent:\nError code: " + errorCode + "\n"
                + "Error description: " + errorDesc);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        MainActivity activity = this.activity;
        activity.preferenceHelper.getClass();
        AppPrefs.setRewardedAdScan(true);
    }
}
