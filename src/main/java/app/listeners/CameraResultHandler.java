/*
 * Handles three kinds of MainActivity events: the camera capture result, navigation-drawer
 * selections and the two consent steps. A successful capture with a stored imageUri is checked
 * against subscription and free-scan quota, then opened for text extraction when online or handed
 * to a no-internet dialog when offline. Drawer selections dispatch on the menu item id to launch
 * screens, the language dialog, or store, mail or share intents, and then close the drawer.
 * Consent work is delegated to MainActivity.initServices and the shared PermissionRequester.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorneza.handwriting.to.text.Activity.FaqActivity;
import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.Activity.InAppDebugActivity;

import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.Activity.SettingsActivity;
import com.dorneza.handwriting.to.text.Activity.UpgradeActivityNew;
import com.dorneza.handwriting.to.text.R;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;

import app.ads.AppPrefs;
import app.ads.ConsentHandler;
import app.ads.PermissionRequester;
import app.receivers.LanguageSelectListener;
import app.licenses.ServiceCallback;

/** Finishes the camera capture: opens the result for OK, or falls back to a rewarded ad / no-internet dialog. */
public final class CameraResultHandler implements NavigationView.OnNavigationItemSelectedListener, ConsentHandler, ActivityResultCallback<ActivityResult> {
    /**
     * Camera and consent callbacks for MainActivity; startServices and requestConsentForm end the
     * consent step.
     */
    public final MainActivity activity;

    public CameraResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startServices() {
        // Starting services is left to MainActivity's static initServices, given the held
        // activity.
        MainActivity.initServices(activity);
    }

    @Override
    public void requestConsentForm() {
        // The consent form is shown by the shared PermissionRequester, which receives the activity
        // and a ServiceCallback built from this handler and the value 15.
        PermissionRequester.instance.requestConsentForm(activity, new ServiceCallback(this, 15));
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        MainActivity activity = this.activity;
        // Any code other than RESULT_OK, such as a cancelled capture, returns silently with no
        // toast.
        if (activityResult.getResultCode() != Activity.RESULT_OK) {
            return;
        }

        if (activity.imageUri != null) {
            // Subscribers skip the quota check; a non-subscriber with no free scans gets the
            // rewarded-ad dialog for this image, and the scan is not opened here.
            if (!AppPrefs.isSubscribed()) {
                activity.preferenceHelper.getClass();
                if (!AppPrefs.hasFreeScans()) {
                    activity.showRewardAdDialog(activity.imageUri);
                    return;
                }
            }

            // With quota available, being online opens the single-image extractor; offline wraps
            // the one Uri in a single-element list for the no-internet dialog.
            if (activity.isNetworkAvailable()) {
                activity.openTextExtract(activity.imageUri);
            } else {
                activity.showNoInternetDialog(Collections.singletonList(activity.imageUri));
            }
        } else {
            // A RESULT_OK with no imageUri on the activity reports a capture error instead.
            Toast.makeText(activity, activity.getString(R.string.error_capture_images), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.upgrade_menu_item) {
            Intent intent = new Intent(activity, UpgradeActivityNew.class);
            // Launching through upgradeLauncher sends the upgrade screen's result to the callback
            // that launcher was registered with.
            activity.upgradeLauncher.launch(intent);
        } else if (itemId == R.id.change_language_menu_item) {
            Dialog dialog = new Dialog(activity, R.style.DialogTheme);
            View view = LayoutInflater.from(activity).inflate(R.layout.change_language_dialog, null, false);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.show();
            ((ImageView) view.findViewById(R.id.close_btn)).setOnClickListener(new DialogDismissListener(dialog, 0));
            String[] stringArray = activity.getResources().getStringArray(R.array.change_lang_code_array);
            ListView languageList = (ListView) view.findViewById(R.id.listViewLanguages);
            languageList.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1,
                    activity.getResources().getStringArray(R.array.change_language_array)));
            // The list shows change_language_array while the listener gets change_lang_code_array,
            // so both arrays need the same order and length for a tapped row to line up with its
            // code.
            languageList.setOnItemClickListener(new LanguageSelectListener(activity, stringArray, dialog, 1));
        } else if (itemId == R.id.faq_menu_item) {
            activity.startActivity(new Intent(activity, FaqActivity.class));
        } else if (itemId == R.id.rate_app_item) {
            // The market: URI needs a store app; if none handles it, ActivityNotFoundException
            // switches to the web store page for the same package id.
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        } else if (itemId == R.id.contact_menu_item) {
            try {
                // SENDTO with a bare mailto: URI targets mail apps; if starting it throws
                // ActivityNotFoundException, a long toast shows contact_us_to instead.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{activity.getString(R.string.email_address)});
                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.email_subject));
                intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.email_text));
                activity.startActivity(Intent.createChooser(intent, "Choose one"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, activity.getString(R.string.contact_us_to), Toast.LENGTH_LONG).show();
            }
        } else if (itemId == R.id.settings_menu_item) {
            try {
                // Settings, debug and history also go through upgradeLauncher, so their results
                // reach the same callback; launch failures here are recorded in Crashlytics rather
                // than crashing.
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.upgradeLauncher.launch(intent);
            } catch (ActivityNotFoundException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if (itemId == R.id.debug_menu_item) {
            try {
                Intent intent = new Intent(activity, InAppDebugActivity.class);
                activity.upgradeLauncher.launch(intent);
            } catch (ActivityNotFoundException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if (itemId == R.id.history_menu_item) {
            Intent intent = new Intent(activity, HTTHistoryActivity.class);
            activity.upgradeLauncher.launch(intent);
        } else if (itemId == R.id.share_app_item) {
            String storeLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            String subject = "Install " + activity.getString(R.string.app_name);
            // The text is the convert_photos_ string followed directly by the store link, with no
            // separator added here.
            String text = activity.getString(R.string.convert_photos_) + storeLink;
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", text);
                activity.startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // Runs after every branch, including ids that match no item, so the drawer closes on each
        // selection.
        activity.drawerLayout.closeDrawers();

        // Returning false tells NavigationView not to mark the item as selected.
        return false;
    }
}
