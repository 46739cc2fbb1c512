// Stand-in for Firebase Crashlytics: logs instead of reporting.
package com.google.firebase.crashlytics;

import android.util.Log;

import crashcore.ReporterCore;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final ReporterCore core = new ReporterCore();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        // Only logs; real Crashlytics records a non-fatal report.
        Log.w("FirebaseCrashlytics", "recordException (not reported in this build)", throwable);
    }
}
