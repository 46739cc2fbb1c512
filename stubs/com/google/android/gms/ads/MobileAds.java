// Stand-in for Google Mobile Ads (AdMob) MobileAds: initialization completes at once with no
// mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.d("MobileAds", "initialize: no ad service in this build");
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialize(context);
        listener.onInitializationComplete(Collections::emptyMap);
    }

    /**
     * Ignored here, unlike the SDK.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
