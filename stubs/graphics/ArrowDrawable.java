// Stand-in for AppCompat's DrawerArrowDrawable.
package graphics;

import android.graphics.drawable.Drawable;

public abstract class ArrowDrawable extends Drawable {
}
