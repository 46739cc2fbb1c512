// Stand-in for an AndroidX core ViewCompat helper.
package coreview;

import android.view.View;

public final class ViewFitHelper {
    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
