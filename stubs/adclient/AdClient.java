// Stand-in for an unidentified ad/attribution client (SplashActivity): it only keeps its ad unit.
package adclient;

public class AdClient {
    public final String adUnitId;

    public AdClient(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdClient withAdUnit(String adUnitId) {
        return new AdClient(adUnitId);
    }
}
