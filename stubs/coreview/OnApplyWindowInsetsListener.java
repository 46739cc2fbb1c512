// Stand-in for AndroidX core's OnApplyWindowInsetsListener.
package coreview;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    InsetsCompat onApplyInsets(View view, InsetsCompat insets);
}
