// Stand-in for AppCompat's ActionBar.
package appbar;

import android.graphics.drawable.Drawable;

public abstract class AppBar {
    public abstract void setUpIndicator(Drawable indicator);

    public abstract void setUpDescription(int resId);

    public abstract int getDisplayFlags();
}
