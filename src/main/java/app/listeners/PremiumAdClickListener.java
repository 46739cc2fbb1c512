/*
 * Handles a click that needs a connection. Without one, only a toast is shown. With one, it closes
 * the dialog and shows the loaded rewarded ad. If no ad is loaded, it stores the unlock and opens
 * text extraction for the given image straight away.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ads.AppPrefs;
import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.R;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class PremiumAdClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final Uri uri;

    public PremiumAdClickListener(MainActivity activity, AlertDialog alertDialog, Uri imageUri) {
        this.activity = activity;
        this.dialog = alertDialog;
        this.uri = imageUri;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        Dialog dialog = this.dialog;
        Uri uri = this.uri;
        int i = MainActivity.NO_FLAGS;
        if (activity.isNetworkAvailable()) {
            dialog.dismiss();
            RewardedAd rewardedAd = activity.rewardedAd;
            // The ad is shown with MainActivityAdListener as its reward listener. RewardAdListener
            // is then set as its full-screen callback and is given the image uri.
            if (rewardedAd != null) {
                rewardedAd.show(activity, new MainActivityAdListener(activity));
                activity.rewardedAd.setFullScreenContentCallback(new RewardAdListener(activity, uri));
            } else {
                AppPrefs.setUnlocked(true);
                activity.openTextExtract(uri);
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_internet_detail_premium), Toast.LENGTH_SHORT).show();
        }
    }
}
