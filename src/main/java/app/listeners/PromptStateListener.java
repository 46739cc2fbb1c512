package app.listeners;

import android.view.View;

import app.ads.AppPrefs;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Listener of the last guide of a tour. Kind 5 ends the text screen's guide, so it is not shown
 * again.
 */
public final class PromptStateListener implements GuideListener {
    public final int kind;

    public PromptStateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(View view) {
        // Every kind clears the flag, not only 5. Apply writes in the background, so dismissal is
        // not blocked.
        switch (this.kind) {
            default:
                AppPrefs.sharedPreferences.edit().putBoolean("EXTRACT_PAGE_GUIDE", false).apply();
        }
    }
}
