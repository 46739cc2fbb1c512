package ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.R;

import app.ads.AdManager;

/**
 * Layout listeners of the app's screens, told apart by kind.
 * Kind 2: layout pass of MainActivity's native ad card. When the shown card does not fit on the
 * screen, the ad moves to the smaller template, as onCreate picks it for short screens.
 */
public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public GlobalLayoutHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 2: {
                MainActivity activity = (MainActivity) this.target;
                View adCard = activity.findViewById(R.id.ad_card);
                // Only the large template is measured. After the switch to my_template_2, later
                // layout passes return here without swapping again.
                if (adCard.getVisibility() != View.VISIBLE || activity.templateView.getId() != R.id.my_template) {
                    return;
                }
                int[] location = new int[2];
                adCard.getLocationOnScreen(location);
                // location[1] is the card's top edge on screen; a top of 1800 plus a height of 400
                // passes a 2000-pixel-high display.
                if (location[1] + adCard.getHeight() > activity.getResources().getDisplayMetrics().heightPixels) {
                    // The old template is hidden before the smaller one is shown, so only one
                    // template is ever visible.
                    activity.templateView.setVisibility(View.GONE);
                    activity.templateView = activity.findViewById(R.id.my_template_2);
                    activity.templateView.setVisibility(View.VISIBLE);
                    AdManager.showNativeAd(activity, activity.templateView, adCard);
                }
                return;
            }
            default:
                return;
        }
    }
}
