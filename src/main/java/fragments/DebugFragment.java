package fragments;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Fragment of the debug screen's flow container; it belongs to the debug activity that adds it.
 */
public final class DebugFragment extends Fragment {

    public Activity hostActivity;

    /** Used by the fragment manager when it recreates the fragment. */
    public DebugFragment() {
    }

    /**
     * hostActivity stays null when the fragment manager recreates this fragment through the empty
     * constructor.
     */
    public DebugFragment(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }
}
