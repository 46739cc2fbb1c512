// Stand-in for the Google Mobile Ads MediationInterstitialListener.
package e6;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface s_2 {
    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);
}
