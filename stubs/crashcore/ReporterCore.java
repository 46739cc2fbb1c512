// Stand-in for Firebase Crashlytics' CrashlyticsCore: holds the log start time and controller.
package crashcore;

public class ReporterCore {
    public final long startTime = System.currentTimeMillis();
    public final ReporterController controller = new ReporterController();
}
