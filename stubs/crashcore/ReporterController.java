// Stand-in for Firebase Crashlytics' CrashlyticsController: its worker runs log tasks at once.
package crashcore;

public class ReporterController {
    public final Worker worker = new Worker();

    public static class Worker {
        public void submit(Runnable task) {
            // Runs on the calling thread; the real worker queues tasks on its own background
            // thread.
            task.run();
        }
    }
}
