// Stand-in for the AppsFlyer SDK: logs instead of reporting; a launch report fails as there is no server.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * Listener and context unused here, unlike the SDK.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        Log.d("AppsFlyer", "init: " + devKey);
        return this;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        Log.d("AppsFlyer", "start: no attribution service in this build");
        if (listener != null) {
            listener.onError(-1, "No AppsFlyer service in this build");
        }
    }
}
