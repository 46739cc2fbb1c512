package app.ads;

/**
 * Told how the consent step goes on: a consent form to request, or the services to start.
 */
public interface ConsentHandler {
    void startServices();

    void requestConsentForm();
}
