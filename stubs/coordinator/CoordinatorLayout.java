// Stand-in for the CoordinatorLayout fields the insets listener reaches (private in the served class).
package coordinator;

import android.content.Context;
import android.view.ViewGroup;

import coreview.InsetsCompat;

public abstract class CoordinatorLayout extends ViewGroup {
    public InsetsCompat mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
