// Stand-in for the Firebase transport DefaultScheduler.
package uploader;

public class EventUploader {
    public Object eventStore;
    public Object scheduler;
}
