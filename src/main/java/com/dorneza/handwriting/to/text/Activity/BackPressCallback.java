package com.dorneza.handwriting.to.text.Activity;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handler of the reward screen. It is made without the activity, so taking a back press
 * only consumes it: back does not leave the reward screen.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    /**
     * While enabled, this callback takes every back press, so the activity's default finish never
     * runs.
     */
    @Override
    public final void handleOnBackPressed() {
        Log.d("HTTRewardActivity", "back pressed on the reward screen");
    }
}
