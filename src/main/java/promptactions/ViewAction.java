package promptactions;

import android.view.View;

/**
 * Shows the share step of the text screen's guide, anchored at the given view.
 */
public interface ViewAction {
    void showShareDialog(View view);
}
