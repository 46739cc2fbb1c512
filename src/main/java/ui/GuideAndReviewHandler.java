package ui;

import android.util.Log;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;
import com.dorneza.handwriting.to.text.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.ads.AppPrefs;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Task and guide listeners of the app's screens, told apart by kind.
 * Kind 2: the in-app review request finished (target TextExtractActivity, arg its ReviewManager).
 * Kind 4: the home screen's crop check box guide was dismissed (target the drawer, arg MainActivity).
 * Kind 5: the home screen's image guide was dismissed (target MainActivity, arg the camera card).
 */
public final class GuideAndReviewHandler implements OnCompleteListener, GuideListener {
    /**
     * kind picks the branch; a kind with no case does nothing in either callback. The types of
     * target and arg depend on kind, and a mismatch throws ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public GuideAndReviewHandler(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onComplete(Task task) {
        // Only kind 2 reacts to a finished task. Kinds 4 and 5 are used only as guide listeners.
        switch (this.kind) {
            case 2: {
                TextExtractActivity activity = (TextExtractActivity) this.target;
                // A failed review request is only logged. The review flow is not launched and the
                // request is not repeated here.
                if (task.isSuccessful()) {
                    ((ReviewManager) this.arg).launchReviewFlow(activity, (ReviewInfo) task.getResult());
                } else {
                    Log.d("TextExtractActivity", "requestInAppReview: failed - " + task.getException());
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onDismiss(View view) {
        switch (this.kind) {
            case 4: {
                DrawerLayout drawerLayout = (DrawerLayout) this.target;
                // Clearing SHOW_CROP_SHOWCASE makes kind 5's check skip the crop guide from now
                // on. apply() writes to disk in the background, but later reads already see false.
                AppPrefs.prefs.edit().putBoolean("SHOW_CROP_SHOWCASE", false).apply();
                // The tour ends on the home screen with the drawer closed.
                drawerLayout.closeDrawers();
                return;
            }
            case 5: {
                MainActivity activity = (MainActivity) this.target;
                // HOME_PAGE_GUIDE is cleared before the crop guide is considered, so the image
                // guide stays dismissed even when the crop guide is skipped.
                AppPrefs.prefs.edit().putBoolean("HOME_PAGE_GUIDE", false).apply();
                // The tour goes on with the crop check box guide, as MainActivity shows it when the
                // image guide was already seen.
                if (AppPrefs.prefs.getBoolean("SHOW_CROP_SHOWCASE", true) && activity.cropCheckBox != null
                        && activity.cropCheckBox.getVisibility() == View.VISIBLE) {
                    // SHOW_CROP_SHOWCASE is read with a default of true, so the crop guide appears
                    // unless kind 4 has already cleared it.
                    GuideView showcaseView = new GuideView(activity, activity.cropCheckBox);
                    // These display values match showCopyGuide's; only the content text size
                    // differs, 14 here against 13 there.
                    showcaseView.gravity = 1;
                    showcaseView.dismissType = 2;
                    showcaseView.pointerType = 1;
                    showcaseView.setTitle(activity.getString(R.string.manual_selection));
                    showcaseView.setContentText(activity.getString(R.string.disable_manual_check));
                    showcaseView.setTitleTextSize(17);
                    showcaseView.setContentTextSize(14);
                    // Kind 4 gets the drawer as target, so dismissing this guide clears its flag
                    // and closes the drawer.
                    showcaseView.guideListener = new GuideAndReviewHandler(4, activity.drawerLayout, activity);
                    showcaseView.show();
                }
                return;
            }
            default:
                return;
        }
    }
}
