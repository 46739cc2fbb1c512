package app.handlers;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.R;

import app.ads.AppPrefs;

/**
 * Activity results. Kind 12: a scan opened from the history came back; after a purchase (result
 * 112) the history's ad card goes. Kind 15 is the text screen's permission request, whose answer
 * needs no action.
 */
public final class ResultHandler implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public ResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Only kind 12 casts target. Other kinds may carry any target and do nothing.
        switch (this.kind) {
            case 12:
                // The card is hidden only when result code 112 came back and premium status is
                // set. Any other code leaves it shown.
                if (((ActivityResult) result).getResultCode() == 112 && AppPrefs.isPremium()) {
                    ((HTTHistoryActivity) this.target).findViewById(R.id.history_ad_card).setVisibility(View.GONE);
                }
                return;
            default:
                return;
        }
    }
}
