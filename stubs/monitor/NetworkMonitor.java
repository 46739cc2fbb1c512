// Stand-in for Glide's ConnectivityMonitor under the decompiler's name.
package monitor;

public interface NetworkMonitor {
    boolean register();

    void unregister();
}
