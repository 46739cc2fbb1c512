package app.ads;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.gms.internal.consent_sdk.zzk;

import callbacks.MultiCallback;
import consent.LoadedConsentForm;

public final class PermissionRequester {
    /**
     * Shared instance. consentForm is set when the consent form finishes loading.
     */
    public static final PermissionRequester instance = new PermissionRequester();
    public LoadedConsentForm consentForm;

    public final synchronized boolean isLoaded() {
        return this.consentForm != null;
    }

    /**
     * Load success goes through TaskDispatcher case 0, and failure goes through MultiCallback case
     * 7 to the same listener.
     */
    public final void requestConsentForm(Activity activity, ConsentStatusListener consentStatusListener) {
        zzk consentInformation = zzd.zza(activity).zzb();
        TaskDispatcher onLoaded = new TaskDispatcher(this, consentStatusListener, consentInformation, 0);
        MultiCallback onFailed = new MultiCallback(consentStatusListener, 7);
        zzd.zza(activity).zzc().zza(onLoaded, onFailed);
    }
}
