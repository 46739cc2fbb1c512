// Stand-in for the provider of an unidentified ad/attribution client (SplashActivity).
package adclient;

public class AdClientProvider {
    private static final AdClientProvider INSTANCE = new AdClientProvider();

    public static AdClientProvider getInstance() {
        return INSTANCE;
    }

    public AdClient getClient() {
        return new AdClient(null);
    }
}
