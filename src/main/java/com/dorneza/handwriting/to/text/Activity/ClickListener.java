package com.dorneza.handwriting.to.text.Activity;

import android.view.View;

/**
 * The two options of the reward screen: kind 0 the first, kind 1 the second. A click marks that
 * option as the chosen one.
 */
public final class ClickListener implements View.OnClickListener {
    public final HTTRewardActivity activity;
    public final int kind;

    public ClickListener(HTTRewardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Both layouts are updated on each click so only one shows as selected; a kind other than
        // 0 or 1 deselects both.
        activity.selectedOption = this.kind;
        activity.firstLayout.setSelected(this.kind == 0);
        activity.secondLayout.setSelected(this.kind == 1);
    }
}
