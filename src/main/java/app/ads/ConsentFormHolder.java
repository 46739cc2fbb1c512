package app.ads;

import com.google.android.gms.internal.consent_sdk.zzk;

/**
 * Pairs consent information with its handler so one object can serve both listener roles.
 */
public final class ConsentFormHolder implements a9.e_2, a9.d_2 {
    public final ConsentHandler consentHandler;
    public final zzk consentInformation;

    public ConsentFormHolder(zzk consentInformation, ConsentHandler consentHandler) {
        this.consentInformation = consentInformation;
        this.consentHandler = consentHandler;
    }
}
