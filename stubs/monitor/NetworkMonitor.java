// Stand-in for Glide's ConnectivityMonitor.
package monitor;

public interface NetworkMonitor {
    boolean register();

    void unregister();
}
