// Stand-in for AndroidX Activity's back-invoked callback lambda under the decompiler's name: an OnBackInvokedCallback.
package ui;

import android.window.OnBackInvokedCallback;

public interface BackCallback extends OnBackInvokedCallback {
}
