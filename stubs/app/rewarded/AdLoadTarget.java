// Stand-in for the Unity Ads SCAR adapter's rewarded ad listener (ScarRewardedAdListener).
package app.rewarded;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.adevents.AdLoadedListener;

public class AdLoadTarget {
    public Callback callback;
    public FullScreenContentCallback fullScreenCallback;
    public AdHolder adHolder;
    public AdLoadedListener loadedListener;

    public interface Callback {
        void onAdLoaded();

        void onAdFailedToLoad(int errorCode, String errorMessage);
    }

    public static class AdHolder {
        public Object ad;
    }
}
