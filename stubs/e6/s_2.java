// Stand-in for the Google Mobile Ads MediationInterstitialListener, under the name the decompiler gave it.
package e6;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface s_2 {
    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);
}
