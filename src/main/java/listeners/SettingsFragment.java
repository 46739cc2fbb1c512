package listeners;

import android.app.Activity;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.dorneza.handwriting.to.text.R;

/**
 * Settings screen: the preferences of res/xml/preferences.xml (crop step, automatic title).
 */
public final class SettingsFragment extends PreferenceFragmentCompat {

    public Activity hostActivity;

    /** Used by the fragment manager when it recreates the fragment. */
    public SettingsFragment() {
    }

    /**
     * hostActivity stays null when the fragment manager recreates this fragment through the empty
     * constructor.
     */
    public SettingsFragment(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // rootKey is passed on, so a nested screen from the same XML can be shown.
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }
}
