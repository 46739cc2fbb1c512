package app.ads;

import android.app.Activity;

import com.dorneza.handwriting.to.text.Activity.MainActivity;

import f.e1_2;

public final class ConsentFormListener implements a9.b_2 {
    public final ConsentManager consentManager;
    public final e1_2 onComplete;
    public final Activity activity;

    @Override
    public final void a(a9.g_2 formError) {
        ConsentManager manager = this.consentManager;
        e1_2 completion = this.onComplete;
        Activity currentActivity = this.activity;
        if (formError != null) {
            p9.c_2.a().b(new Exception("GDPR form failed " + formError.a));
        }
        if (completion != null) {
            // Tells MainActivity the form was dismissed, whether or not it failed.
            MainActivity.onConsentFormDismissed(((x2.s_2) ((lb.c_2) completion.b).b).a);
        }
        // Drop the shown form and load a fresh one
        synchronized (manager) {
            manager.consentForm = null;
        }
        // A null completion is passed, so the reloaded form does not notify MainActivity again.
        manager.loadConsentForm(currentActivity, null);
    }

    public ConsentFormListener(ConsentManager consentManager, e1_2 onComplete, Activity activity) {
        this.consentManager = consentManager;
        this.onComplete = onComplete;
        this.activity = activity;
    }
}
