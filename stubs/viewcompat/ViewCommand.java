// Stand-in for AndroidX core's AccessibilityViewCommand.
package viewcompat;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
