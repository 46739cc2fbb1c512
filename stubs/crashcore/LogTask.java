// Stand-in for Firebase Crashlytics' log-writing task: writes the line to logcat.
package crashcore;

import android.util.Log;

public class LogTask implements Runnable {
    public final ReporterController controller;
    public final long timestamp;
    public final String message;

    public LogTask(ReporterController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        // Goes to logcat only; real Crashlytics keeps log lines in its session log file.
        Log.d("FirebaseCrashlytics", timestamp + " " + message);
    }
}
