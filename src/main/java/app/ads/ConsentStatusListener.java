/*
 * Receives the consent-required result and a dismissal notice.
 */
package app.ads;

public interface ConsentStatusListener {
    void onConsentStatus(boolean consentRequired);

    void onDismissed();
}
