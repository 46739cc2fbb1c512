package app.ads;

/**
 * Clears the shared interstitial on dismissal or show failure so the next load request is not
 * blocked by a stale ad.
 */
public final class FullScreenCallback extends t5.j_2 {
    @Override
    public final void e() {
        AdManager.interstitialAd = null;
    }

    @Override
    public final void c(t5.a_2 adError) {
        AdManager.interstitialAd = null;
    }
}
