// Stand-in for an SDK-internal broadcast receiver under the decompiler's name.
package receiver;

import android.content.BroadcastReceiver;

public abstract class ParcelReceiver extends BroadcastReceiver {
}
