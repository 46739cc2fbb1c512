// Stand-in for androidx.core ViewCompat's attached-to-window check.
package n0;

import android.view.View;

public final class p0_2 {
    public static boolean b(View view) {
        return view.isAttachedToWindow();
    }
}
