package listeners;

import android.content.Intent;
import android.os.CountDownTimer;

import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.Activity.SplashActivity;

/**
 * SplashActivity's offline path: after the given time the home screen opens and the splash
 * closes.
 */
public final class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashTimer(SplashActivity activity, long millis) {
        // The interval equals the total time, so onFinish is the only callback that does anything.
        super(millis, millis);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // finish takes the splash off the back stack, so back from the home screen does not reopen
        // it.
        activity.finish();
    }
}
