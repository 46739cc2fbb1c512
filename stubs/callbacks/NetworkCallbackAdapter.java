// Stand-in for Glide's FrameworkConnectivityMonitor network callback.
package callbacks;

import android.net.ConnectivityManager;

/**
 * Unlike Glide's, it ignores every network change.
 */
public class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final Object owner;
    public final int kind;

    public NetworkCallbackAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
