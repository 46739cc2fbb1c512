// Stand-in for AppCompat's drawer toggle delegate.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import graphics.ArrowDrawable;

public interface ToggleDelegate {
    void setNavigationIndicator(ArrowDrawable drawable, int contentDescription);

    Drawable getNavigationIndicator();

    void setNavigationDescription(int contentDescription);

    Context getThemedContext();

    boolean isNavigationVisible();
}
