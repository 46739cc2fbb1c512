/*
 * Wraps a remote IBinder as a DynamicLinksService, and asBinder hands back the stored binder
 * unchanged.
 */
package dynamiclinks;

import android.os.IBinder;

public final class DynamicLinksProxy implements DynamicLinksService {
  public final IBinder remote;

  public DynamicLinksProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }
}
