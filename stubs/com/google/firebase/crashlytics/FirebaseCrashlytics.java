// Stand-in for Firebase Crashlytics: logs instead of reporting.
package com.google.firebase.crashlytics;

import android.util.Log;

import crashcore.LogTask;
import crashcore.ReporterCore;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final ReporterCore core = new ReporterCore();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recordException (not reported in this build)", throwable);
    }

    public void log(String message) {
        core.controller.worker.submit(new LogTask(core.controller, System.currentTimeMillis() - core.startTime, message));
    }

    /** getInstance under the decompiler's name (p9.c_2.a()). */
    public static FirebaseCrashlytics a() {
        return getInstance();
    }

    /** recordException under the decompiler's name (p9.c_2.b). */
    public void b(Throwable throwable) {
        recordException(throwable);
    }

    /** recordException as some callers name it. */
    public void record(Throwable throwable) {
        recordException(throwable);
    }

    /** recordException as some callers name it. */
    public void report(Throwable throwable) {
        recordException(throwable);
    }
}
