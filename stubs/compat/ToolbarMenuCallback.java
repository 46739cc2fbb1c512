// Stand-in for AppCompat's toolbar action bar menu callback.
package compat;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarMenuCallback {
    public Toolbar toolbar;
    public Window.Callback windowCallback;
}
