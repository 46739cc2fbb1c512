package listeners;

import android.content.Intent;
import android.view.View;

import ui.ViewClickHandler;

import com.dorneza.handwriting.to.text.Activity.FreeTrialActivity;
import com.dorneza.handwriting.to.text.Activity.MainActivity;

/**
 * Buttons of the free-trial screen: 0 start (the lifetime purchase flow), 1 continue with ads,
 * 2 close. Leaving the screen opens the main screen.
 */
public final class FreeTrialClickListener implements View.OnClickListener {
    public final FreeTrialActivity activity;
    public final int kind;

    public FreeTrialClickListener(FreeTrialActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Starting the purchase leaves this screen open; only the other kinds move on to
                // the main screen.
                ViewClickHandler.launchLifetimePurchase(this.activity);
                return;
            // Kinds 1 and 2, and any other value, all open the main screen.
            default:
                openMain(this.activity);
                return;
        }
    }

    public static void openMain(FreeTrialActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing takes the free-trial screen off the back stack, so back from the main screen
        // does not return here.
        activity.finish();
    }
}
