/*
 * Holds the one shared consent form: requestConsentForm asks the UMP SDK to load it, and on
 * success the listener stores it in consentForm, after which isLoaded reports true.
 */
package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import callbacks.MultiCallback;

public final class PermissionRequester {
    public static final PermissionRequester instance = new PermissionRequester();
    /**
     * Null until a load succeeds; written by LoadSuccessListener.onConsentFormLoadSuccess.
     */
    public ConsentForm consentForm;

    public final synchronized boolean isLoaded() {
        return this.consentForm != null;
    }

    /**
     * Load success goes through LoadSuccessListener case 0, and failure goes through MultiCallback case
     * 7 to the same listener.
     */
    public final void requestConsentForm(Activity activity, ConsentStatusListener consentStatusListener) {
        // The consent information is passed to the success handler, which reads its status when
        // the form has loaded.
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        LoadSuccessListener onLoaded = new LoadSuccessListener(this, consentStatusListener, consentInformation, 0);
        MultiCallback onFailed = new MultiCallback(consentStatusListener, 7);
        UserMessagingPlatform.loadConsentForm(activity, onLoaded, onFailed);
    }
}
