package listeners;

import android.widget.ExpandableListView;

import com.dorneza.handwriting.to.text.Activity.FaqActivity;

/**
 * Keeps one FAQ group open at a time: expanding a group collapses the one opened before it.
 */
public final class FaqGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    public final FaqActivity activity;

    public FaqGroupExpandListener(FaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        FaqActivity faqActivity = this.activity;
        // -1 means no group is open yet; expanding the open group again must not collapse it.
        if (faqActivity.selectedGroup != -1 && faqActivity.selectedGroup != groupPosition) {
            faqActivity.expandableList.collapseGroup(faqActivity.selectedGroup);
        }
        // This is stored on every expand, including the first, so the next expand knows which
        // group to close.
        faqActivity.selectedGroup = groupPosition;
    }
}
