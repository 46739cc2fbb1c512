// Stand-in for Glide's ConnectivityMonitor.ConnectivityListener.
package monitor;

public interface NetworkListener {
}
