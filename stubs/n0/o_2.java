// Stand-in for androidx.core KeyEventDispatcher.Component under the decompiler's name.
package n0;

import android.view.KeyEvent;

public interface o_2 {
    boolean e(KeyEvent event);
}
