package app.receivers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import app.ads.AppPrefs;

/**
 * Language list of the drawer's change-language dialog: the picked row's code from
 * change_lang_code_array is stored as LANGUAGE_CODE_LOCALE, which the splash screen applies at the
 * next start.
 */
public final class LanguageSelectListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final String[] languageCodes;
    public final Dialog dialog;
    public final int kind;

    public LanguageSelectListener(Activity activity, String[] languageCodes, Dialog dialog, int kind) {
        this.activity = activity;
        this.languageCodes = languageCodes;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The returned instance is unused; the call comes before AppPrefs.prefs is read.
        AppPrefs.getInstance(activity);
        // position indexes languageCodes directly, so the rows must follow the array's order.
        // apply() saves asynchronously and the locale is not changed now.
        AppPrefs.prefs.edit().putString("LANGUAGE_CODE_LOCALE", languageCodes[position]).apply();
        dialog.dismiss();
    }
}
