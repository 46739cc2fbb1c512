// Stand-in for the settings fragment type the preference updater casts to.
package fragments;

import android.app.Activity;

public class HostFragment {
    public Activity hostActivity;
}
