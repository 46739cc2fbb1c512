// Stand-in for AndroidX core's AccessibilityViewCommand under the decompiler's name.
package viewcompat;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
