/*
 * Runs when the consent form closes. It records any form error, starts the app's services through
 * the completion chain, then drops the shown form and asks PermissionRequester to load a new one
 * for the same activity.
 */
package app.ads;

import android.app.Activity;

import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.licenses.ServiceCallback;
import app.listeners.CameraResultHandler;

import callbacks.MultiCallback;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final PermissionRequester consentManager;
    public final MultiCallback onComplete;
    public final Activity activity;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        PermissionRequester manager = this.consentManager;
        MultiCallback completion = this.onComplete;
        Activity currentActivity = this.activity;
        if (formError != null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("GDPR form failed " + formError.getMessage()));
        }
        // A null onComplete starts nothing here. Otherwise the casts require the completion target
        // to be a ServiceCallback whose target is a CameraResultHandler.
        if (completion != null) {
            MainActivity.initServices(((CameraResultHandler) ((ServiceCallback) completion.target).target).activity);
        }
        // Drop the shown form and load a fresh one
        synchronized (manager) {
            manager.consentForm = null;
        }
        // The reload passes a null completion, so this request gives no handler a chance to start
        // services again.
        manager.requestConsentForm(currentActivity, null);
    }

    public ConsentFormListener(PermissionRequester consentManager, MultiCallback onComplete, Activity activity) {
        this.consentManager = consentManager;
        this.onComplete = onComplete;
        this.activity = activity;
    }
}
