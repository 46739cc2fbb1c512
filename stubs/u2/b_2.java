// Stand-in for Play Billing's BillingClientImpl. Its connection code sits
// in app.ads.BillingManager, which binds the Play Store billing service; once bound (u2.t) the
// client is ready. Calls run on the main thread against a stand-in store that lists htt_lifetime
// with a price, holds only purchases a test made succeed, and ends a purchase flow USER_CANCELED
// unless a test set the answer (BillingClient.setNextPurchaseResult).
package u2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class b_2 extends BillingClient {
    // Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed.
    public volatile int t;
    public final String u = "6.0.1";
    public final f.g_2 w;
    public final Context x;
    public final f.g_2 y;
    public t A;
    // Acknowledging and product-details queries are supported once connected.
    public boolean E;
    public boolean productDetailsSupported;

    final List<Purchase> heldPurchases = new ArrayList<>();
    private final PurchasesUpdatedListener listener;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public b_2(Context context, PurchasesUpdatedListener listener) {
        this.x = context.getApplicationContext();
        this.listener = listener;
        w_2 receiver = new w_2();
        this.w = new f.g_2(this.x, receiver);
        receiver.d = this.w;
        this.y = new f.g_2(this.x, null);
    }

    public final boolean g() {
        return t == 2 && A != null;
    }

    @Override
    public final boolean isReady() {
        return g();
    }

    public final Handler i() {
        return uiHandler;
    }

    public final BillingResult k() {
        return (t == 0 || t == 3) ? u_2.j : u_2.ERROR;
    }

    /** Runs the call on the given handler; the stand-in store answers at once, so no timeout. */
    public final Future m(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // onTimeout never runs here; the real client submits the call to a background executor and
        // uses the handler only for the timeout.
        FutureTask task = new FutureTask(callable) {
            @Override
            protected void setException(Throwable failure) {
                Log.e("BillingClient", "Billing call failed", failure);
                super.setException(failure);
            }
        };
        handler.post(task);
        return task;
    }

    @Override
    public final BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!g()) {
            zzb.zzj("BillingClient", "Service disconnected.");
            y.O(h7.a_2.G(2, 2, u_2.j));
            deliver(u_2.j, null);
            return u_2.j;
        }
        // The activity goes unused: unlike the real client, no Play Store screen is launched.
        Object[] answer = takeNextPurchaseResult();
        BillingResult result = answer == null ? u_2.USER_CANCELED : (BillingResult) answer[0];
        List<Purchase> purchases = answer == null ? null : (List<Purchase>) answer[1];
        if (result.getResponseCode() == BillingResponseCode.OK && purchases != null) {
            heldPurchases.addAll(purchases);
        }
        deliver(result, purchases);
        return u_2.i;
    }

    private void deliver(BillingResult result, List<Purchase> purchases) {
        uiHandler.post(() -> listener.onPurchasesUpdated(result, purchases));
    }
}
