package init;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * MyApp's listener for the Mobile Ads start: nothing waits for it, so it does nothing.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    /**
     * Returns without reading the status of any adapter.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
