// Stand-in for the Firebase transport GlobalMetrics.
package metrics;

public class OverallMetrics {
    public static int code;

    public final StorageUsage storage;

    public OverallMetrics(StorageUsage storage) {
        this.storage = storage;
    }
}
