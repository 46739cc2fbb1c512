// Stand-in for AppCompat's DrawerArrowDrawable under the decompiler's name.
package graphics;

import android.graphics.drawable.Drawable;

public abstract class ArrowDrawable extends Drawable {
}
