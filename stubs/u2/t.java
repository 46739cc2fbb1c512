// Stand-in for Play Billing's service connection. Once the Play Store billing
// service is bound, the stand-in client counts as connected and reports OK to the listener.
package u2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;

public final class t implements ServiceConnection {
    private final b_2 client;
    private final BillingClientStateListener listener;

    public t(b_2 client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Unlike the real client, no support probe runs first.
        client.t = 2;
        client.E = true;
        client.productDetailsSupported = true;
        listener.onBillingSetupFinished(u_2.i);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        client.t = 0;
        listener.onBillingServiceDisconnected();
    }
}
