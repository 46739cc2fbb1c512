// Stand-in for the Firebase transport EventStoreConfig.
package eventstore;

public class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig();

    public long maxStorageBytes = 10 * 1024 * 1024;
    public int maxBlobBytesPerRow = 80 * 1024;
}
