package app.callbacks;

import app.ads.AdManager;

import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;

/**
 * Text screen steps run later or on its UI thread. Kind 0 asks for an in-app review, kind 1 loads
 * an interstitial, kind 2 shows the gift scans left, kind 3 unlocks the text once the smart
 * correction wait is over.
 */
public final class DelayedRunnable implements Runnable {
    public final TextExtractActivity activity;
    public final int kind;

    public DelayedRunnable(TextExtractActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextExtractActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.requestInAppReview();
                return;
            case 1:
                AdManager.loadInterstitialAd(activity);
                return;
            case 2:
                // giftText may be null, and then nothing is shown. With a total of 10 and 3 used,
                // the view shows "7".
                if (activity.giftText != null) {
                    activity.giftText.setText(String.valueOf(activity.prefs.getTotalGiftScans()
                            - activity.prefs.getUsedGiftScans()));
                }
                return;
            default:
                // Input is unlocked before the progress is hidden. Together these end the wait
                // started for smart correction.
                activity.setInputLocked(false);
                activity.hideProgress();
                return;
        }
    }
}
