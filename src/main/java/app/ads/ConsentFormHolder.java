package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Pairs consent information with its handler so one object can serve both listener roles.
 */
public final class ConsentFormHolder implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentHandler consentHandler;
    public final ConsentInformation consentInformation;

    public ConsentFormHolder(ConsentInformation consentInformation, ConsentHandler consentHandler) {
        this.consentInformation = consentInformation;
        this.consentHandler = consentHandler;
    }

    /**
     * Consent information is up to date: the consent form is requested when one is available,
     * otherwise the services start at once.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        if (consentInformation.isConsentFormAvailable()) {
            consentHandler.requestConsentForm();
        } else {
            consentHandler.startServices();
        }
    }

    /**
     * Without consent information the services start all the same.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        consentHandler.startServices();
    }
}
