// Stand-in for Play Billing's call-timeout runnable: answers SERVICE_TIMEOUT to
// the waiting listener. kind 10 product details, 11 acknowledge, 12 query purchases.
package n;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;

import app.licenses.ServiceCallback;
import u2.b_2;
import u2.u_2;

public final class a_2 implements Runnable {
    private final b_2 client;
    private final Object listener;
    private final int kind;

    public a_2(b_2 client, Object listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10:
                client.y.O(h7.a_2.G(24, 7, u_2.SERVICE_TIMEOUT));
                ((ProductDetailsResponseListener) listener).onProductDetailsResponse(u_2.SERVICE_TIMEOUT, new ArrayList<>());
                return;
            case 11:
                client.y.O(h7.a_2.G(24, 3, u_2.SERVICE_TIMEOUT));
                // The listener is ignored here; Play Billing passes SERVICE_TIMEOUT to the
                // acknowledge listener.
                ServiceCallback.logAcknowledgeResponse(u_2.SERVICE_TIMEOUT);
                return;
            default:
                client.y.O(h7.a_2.G(24, 9, u_2.SERVICE_TIMEOUT));
                ((PurchasesResponseListener) listener).onQueryPurchasesResponse(u_2.SERVICE_TIMEOUT, zzu.zzk());
                return;
        }
    }
}
