// Stand-in for an SDK-internal broadcast receiver.
package receiver;

import android.content.BroadcastReceiver;

public abstract class ParcelReceiver extends BroadcastReceiver {
}
