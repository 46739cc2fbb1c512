package startup;

import android.content.Intent;

import app.ads.AuthCallback;

import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.Activity.SplashActivity;
import com.google.firebase.auth.FirebaseUser;

/**
 * SplashActivity's online path (kind 2): once the anonymous sign-in has answered, the home screen
 * opens and the splash closes. A failed sign-in (null user) opens it as well, since scans sign in
 * again when they need to.
 */
public final class StartupTask implements AuthCallback {
    public final SplashActivity activity;
    public final int kind;

    public StartupTask(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAuthenticated(FirebaseUser user) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // finish takes the splash off the back stack, so back from the home screen does not return
        // to it.
        activity.finish();
    }
}
