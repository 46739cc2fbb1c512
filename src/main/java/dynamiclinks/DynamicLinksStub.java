/*
 * Abstract Binder base for the service interface, with a transaction code constant of zero.
 */
package dynamiclinks;

import android.os.Binder;

public abstract class DynamicLinksStub extends Binder implements DynamicLinksService {
  public static final int transactionCode = 0;
}
