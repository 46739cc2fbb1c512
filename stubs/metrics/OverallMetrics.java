// Stand-in for the Firebase transport GlobalMetrics under the decompiler's name.
package metrics;

public class OverallMetrics {
    public static int code;

    public final StorageUsage storage;

    public OverallMetrics(StorageUsage storage) {
        this.storage = storage;
    }
}
