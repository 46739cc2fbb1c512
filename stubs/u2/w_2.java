// Stand-in for Play Billing's purchases-updated receiver. c = registered,
// d = the holder that owns it. No Play Store sends it broadcasts here: the stand-in client
// answers a purchase flow itself (u2.b_2.launchBillingFlow).
package u2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class w_2 extends BroadcastReceiver {
    public boolean c;
    public f.g_2 d;

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
