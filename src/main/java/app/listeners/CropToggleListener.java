/*
 * Saves a compound button's checked state to AppPrefs under SHOW_CROP_FUNCTIONALITY on every
 * change.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.ads.AppPrefs;

public final class CropToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // update the state of crop option
        SharedPreferences.Editor editor = AppPrefs.preferences.edit();
        editor.putBoolean("SHOW_CROP_FUNCTIONALITY", isChecked);
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }
}
