// Stand-in for AndroidX Activity's back-invoked callback lambda: an OnBackInvokedCallback.
package ui;

import android.window.OnBackInvokedCallback;

public interface BackCallback extends OnBackInvokedCallback {
}
