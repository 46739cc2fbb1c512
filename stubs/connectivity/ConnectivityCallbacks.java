// Stand-in for Glide's SingletonConnectivityReceiver callback holder under the decompiler's name.
package connectivity;

public class ConnectivityCallbacks {
    public static ConnectivityCallbacks create() {
        return new ConnectivityCallbacks();
    }
}
