// Stand-in for AppCompat's delegate implementation.
package compat;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

import appbar.AppBar;

public abstract class CompatDelegate {
    public AppBar appBar;

    public abstract Window.Callback getWindowCallback();

    public abstract void closePanelMenu(MenuBuilder menu);

    public abstract void ensureAppBar();

    public abstract Context getThemedContext();
}
