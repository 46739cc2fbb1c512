// Stand-in for androidx.core ViewCompat's unhandled-key dispatch.
package coreview;

import android.view.KeyEvent;
import android.view.View;

import java.util.WeakHashMap;

public final class UnhandledKeyDispatch {
    public static final WeakHashMap a = new WeakHashMap();

    public static boolean c(View view, KeyEvent event) {
        return false;
    }
}
