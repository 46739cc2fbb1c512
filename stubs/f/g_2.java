// Stand-in for two Play Billing internals in one class: the holder of the
// purchases-updated receiver (b = context, c = receiver) and the billing event logger (O, P).
package f;

import android.util.Log;

import com.google.android.gms.internal.play_billing.zzff;

public final class g_2 {
    public final Object b;
    public final Object c;

    public g_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    /** Logs a failed billing call, as built by h7.a_2.G. */
    public final void O(Object failure) {
        Log.w("BillingLogger", String.valueOf(failure));
    }

    /** Logs a successful billing call. */
    public final void P(zzff success) {
        Log.d("BillingLogger", String.valueOf(success));
    }
}
