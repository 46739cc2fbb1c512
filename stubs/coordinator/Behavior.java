// Stand-in for CoordinatorLayout.Behavior: only the insets callback the
// insets listener calls.
package coordinator;

import android.view.View;

import coreview.InsetsCompat;

public abstract class Behavior {
    /** The insets left for the next child; unchanged unless a behavior takes some. */
    public InsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View child, InsetsCompat insets) {
        return insets;
    }
}
