// Stand-in for Play Core's internal logger: writes to logcat.
package app.core;

import android.util.Log;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public final void info(String format, Object[] args) {
        Log.i(tag, String.format(format, args));
    }

    public final void error(String message) {
        Log.e(tag, message);
    }
}
