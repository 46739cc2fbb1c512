// Stand-in for the Firebase transport DefaultScheduler under the decompiler's name.
package uploader;

public class EventUploader {
    public Object eventStore;
    public Object scheduler;
}
