package fragments;

import androidx.fragment.app.Fragment;

/**
 * Fragment of the debug screen's info container.
 */
public final class InfoFragment extends Fragment {

    /**
     * The fragment manager needs this public no-argument constructor to recreate the fragment.
     */
    public InfoFragment() {
    }
}
