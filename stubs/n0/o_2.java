// Stand-in for androidx.core KeyEventDispatcher.Component.
package n0;

import android.view.KeyEvent;

public interface o_2 {
    boolean e(KeyEvent event);
}
