/*
 * Binder interface for the Dynamic Links service that declares nothing beyond IInterface.
 */
package dynamiclinks;

import android.os.IInterface;

public interface DynamicLinksService extends IInterface {}
