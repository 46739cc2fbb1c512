// Stand-in for Play services' resolution manager.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

public class ResolutionManager {
    public final AtomicReference b = new AtomicReference();
    public final ApiManager f = new ApiManager();

    public static class ApiManager {
        public final Handler B = new Handler(Looper.getMainLooper());
    }
}
