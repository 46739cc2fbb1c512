/*
 * AdListener for the history screen's ad that hides the ad card when loading fails; other ad
 * events keep AdListener's default handling.
 */
package listeners;

import android.util.Log;
import android.view.View;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Events of the history screen's native ad (kind 0): when no ad comes, its card stays hidden.
 */
public final class HistoryAdListener extends AdListener {
    public final HTTHistoryActivity activity;
    public final int kind;

    public HistoryAdListener(HTTHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("HTTHistoryActivity", "native ad failed to load: " + loadAdError.getMessage());
        // GONE rather than INVISIBLE, so the empty card takes no room in the layout; the error
        // message is logged first.
        this.activity.findViewById(R.id.history_ad_card).setVisibility(View.GONE);
    }
}
