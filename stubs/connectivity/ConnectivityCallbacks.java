// Stand-in for Glide's SingletonConnectivityReceiver callback holder.
package connectivity;

public class ConnectivityCallbacks {
    public static ConnectivityCallbacks create() {
        return new ConnectivityCallbacks();
    }
}
