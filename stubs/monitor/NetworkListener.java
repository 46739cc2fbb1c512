// Stand-in for Glide's ConnectivityMonitor.ConnectivityListener under the decompiler's name.
package monitor;

public interface NetworkListener {
}
