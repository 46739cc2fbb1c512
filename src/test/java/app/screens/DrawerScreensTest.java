/*
 * Robolectric tests that drive the home screen's navigation drawer and the screens it reaches.
 * They cover the intent each drawer item starts, the language dialog and its effect on the next
 * start, the settings switches, the FAQ list, the contact form's check and its push to the
 * database, and the debug screen behind its gate. Started intents are read from the application
 * shadow's queue, which openDrawer clears first. setUp prepares preferences and the scan history
 * before every test, and tearDown turns off the static debug gate that one test switches on.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.preference.SwitchPreferenceCompat;
import androidx.work.impl.WorkDatabase;

import app.ads.AppPrefs;

import com.dorneza.handwriting.to.text.Activity.FaqActivity;
import com.dorneza.handwriting.to.text.Activity.HTTContactUsActivity;
import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.Activity.SettingsActivity;
import com.dorneza.handwriting.to.text.Activity.SplashActivity;
import com.dorneza.handwriting.to.text.Activity.UpgradeActivityNew;
import com.dorneza.handwriting.to.text.Activity.debug.InAppDebugActivity;
import com.dorneza.handwriting.to.text.Fixtures;
import com.dorneza.handwriting.to.text.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fragments.DebugFragment;
import fragments.InfoFragment;
import listeners.SettingsFragment;
import util.DebugGate;

/** Issue 8: the home screen's drawer and its settings, language, FAQ, contact and debug screens. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    @Before
    public void setUp() {
        // Called for its effect, so the static AppPrefs.prefs that later tests read and write is
        // ready.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        // Runs before every test so each one starts from the scan history that Fixtures prepares.
        Fixtures.freshScanHistory(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // DebugGate.enabled is static, so without this reset the listing test would leave the gate
        // on and the gate-off test would fail.
        DebugGate.enabled = false;
    }

    private static void idle() {
        // Robolectric's paused main looper holds posted messages until it is idled, so this runs
        // queued callbacks before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the home screen, as the splash does, and returns its drawer. */
    private static NavigationView openDrawer() {
        // setup() runs the activity through create, start, resume and visible, so the drawer is
        // inflated.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Drops anything the home screen started while opening, so the first intent that tap reads
        // comes from the tapped item.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main.findViewById(R.id.navigationView);
    }

    /** Taps a drawer item the way NavigationView does and returns the intent it started. */
    private static Intent tap(NavigationView drawer, int itemId) {
        // Runs the menu's own item-selected path, as a real tap would; flag 0 asks for no extra
        // behaviour.
        drawer.getMenu().performIdentifierAction(itemId, 0);
        // Returns null when the tap started nothing, which the contact check near the end relies
        // on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachDrawerItemStartsItsScreenOrIntent() {
        NavigationView drawer = openDrawer();
        // The drawer was inflated from the home screen's layout, so its context is that activity.
        MainActivity main = (MainActivity) drawer.getContext();
        ShadowActivity home = shadowOf(main);
        // upgrade, history and settings go through the home screen's result launcher
        int[] launched = {R.id.upgrade_menu_item, R.id.history_menu_item, R.id.settings_menu_item};
        Class<?>[] screens = {UpgradeActivityNew.class, HTTHistoryActivity.class, SettingsActivity.class};
        for (int i = 0; i < launched.length; i++) {
            assertEquals(screens[i].getName(), tap(drawer, launched[i]).getComponent().getClassName());
            // Each entry is consumed as it is read, so every pass checks the for-result launch
            // made by its own tap.
            assertTrue(home.getNextStartedActivityForResult().requestCode >= 0);
        }
        assertEquals(FaqActivity.class.getName(), tap(drawer, R.id.faq_menu_item).getComponent().getClassName());

        // The started intent carries the mail intent as its EXTRA_INTENT, the way a chooser wraps
        // its target.
        Intent mail = tap(drawer, R.id.contact_menu_item).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        // The recipient travels as a one-element array in EXTRA_EMAIL, not in the mailto: URI,
        // which has no address.
        assertEquals(main.getString(R.string.email_address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(main.getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(main.getString(R.string.email_text), mail.getStringExtra(Intent.EXTRA_TEXT));

        // The store's web page for this package; it is both the tail of the share text and the
        // fallback for rating.
        String web = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        Intent share = tap(drawer, R.id.share_app_item).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the convert_photos_ string with the URL appended directly, with no
        // separator.
        assertEquals(main.getString(R.string.convert_photos_) + web, share.getStringExtra(Intent.EXTRA_TEXT));

        // Activity checking is off here, so any intent starts and the rate item goes straight to
        // the market: URI.
        Intent rate = tap(drawer, R.id.rate_app_item);
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), rate.getData());

        // With activities checked: no store app, so the web page; no email app, so the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A made-up browser entry registered only for ACTION_VIEW on the web URL, so that intent
        // resolves and the mail intent does not.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        assertEquals(Uri.parse(web), tap(drawer, R.id.rate_app_item).getData());
        // Nothing resolves the mail intent once checking is on, so nothing is started and the
        // toast below is shown instead.
        assertNull(tap(drawer, R.id.contact_menu_item));
        assertEquals(main.getString(R.string.contact_us_to), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languagePickIsStoredAndAppliedAtTheNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        // Work manager prepared by Fixtures for this test; its database is closed at the end.
        WorkDatabase workDatabase = Fixtures.sameThreadWorkManager(app);

        NavigationView drawer = openDrawer();
        // The language item opens a dialog, not an activity, so the test reads the latest dialog.
        drawer.getMenu().performIdentifierAction(R.id.change_language_menu_item, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView languages = dialog.findViewById(R.id.listViewLanguages);
        String[] names = app.getResources().getStringArray(R.array.change_language_array);
        // The list shows one row per entry of the names array, in the same order.
        assertEquals(names.length, languages.getAdapter().getCount());
        assertEquals(names[2], languages.getAdapter().getItem(2));
        // Picks the third language: view null, position 2, id 2.
        languages.performItemClick(null, 2, 2);

        assertFalse(dialog.isShowing());
        // The stored code comes from the code array at the same index as the name, so the two
        // arrays must stay aligned.
        String code = app.getResources().getStringArray(R.array.change_lang_code_array)[2];
        assertEquals(code, AppPrefs.prefs.getString("LANGUAGE_CODE_LOCALE", null));

        // the next start: the splash sets the stored locale, and the home screen after it has it
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getLanguage gives only the language part of the locale, so this holds only while the
        // stored codes carry no region.
        assertEquals(code, home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        workDatabase.close();
    }

    @Test
    public void settingsScreenShowsThePreferencesTheAppReads() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        // The fragment is looked up in settings_container after idling, since it is added there by
        // the activity.
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        assertNotNull(fragment);

        SwitchPreferenceCompat crop = fragment.findPreference("SHOW_CROP_FUNCTIONALITY");
        SwitchPreferenceCompat title = fragment.findPreference("GENERATE_TITLE");
        assertNotNull(crop);
        assertNotNull(title);
        assertTrue(crop.isChecked());
        // Exactly two rows, so adding a preference to this screen changes this count.
        assertEquals(2, fragment.getListView().getAdapter().getItemCount());

        // The switch writes where the app reads it.
        crop.performClick();
        // The default passed here is true, so reading false proves the switch wrote false rather
        // than leaving the key unset.
        assertFalse(AppPrefs.prefs.getBoolean("SHOW_CROP_FUNCTIONALITY", true));
    }

    @Test
    public void faqKeepsOneGroupOpen() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.exListView);
        String[] questions = activity.getResources().getStringArray(R.array.exListQuestions);
        // Group i shows question i, and its single child, index 0, is answer i.
        assertEquals(questions.length, list.getExpandableListAdapter().getGroupCount());
        assertEquals(questions[1], list.getExpandableListAdapter().getGroup(1));
        assertEquals(activity.getResources().getStringArray(R.array.exListAnswers)[1],
                list.getExpandableListAdapter().getChild(1, 0));

        list.expandGroup(0);
        assertTrue(list.isGroupExpanded(0));
        list.expandGroup(1);
        assertTrue(list.isGroupExpanded(1));
        // Expanding one group collapses the group that was open before.
        assertFalse(list.isGroupExpanded(0));
        list.expandGroup(2);
        assertFalse(list.isGroupExpanded(1));
        // selectedGroup is an Integer, so it is compared with a boxed 2 holding the last group
        // expanded.
        assertEquals(Integer.valueOf(2), activity.selectedGroup);
    }

    @Test
    public void faqShowsTheBannerToAFreeUser() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        FrameLayout adContainer = activity.findViewById(R.id.adContainer);
        // With fresh preferences the user is free, so the container holds exactly one view, the
        // banner.
        assertEquals(1, adContainer.getChildCount());
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void contactSubmitWithAnEmptyFieldSendsNothing() throws Exception {
        HTTContactUsActivity activity = Robolectric.buildActivity(HTTContactUsActivity.class).setup().get();
        activity.nameInput.setText("Ann");
        activity.messageInput.setText("Hello");
        activity.findViewById(R.id.buttonSubmit).performClick();
        idle();

        // Only the empty field is marked: email gets an error and the filled name does not.
        assertNotNull(activity.emailInput.getError());
        assertNull(activity.nameInput.getError());
        assertFalse(activity.progressDialog.isShowing());
        // No contact_us node in the database, so the form pushed nothing.
        assertFalse(FirebaseDatabase.getInstance().read().has("contact_us"));
    }

    @Test
    public void contactSubmitWithAllFieldsPushesTheMessage() throws Exception {
        HTTContactUsActivity activity = Robolectric.buildActivity(HTTContactUsActivity.class).setup().get();
        activity.nameInput.setText("Ann");
        activity.emailInput.setText("ann@example.com");
        activity.messageInput.setText("Hello there");
        activity.findViewById(R.id.buttonSubmit).performClick();
        idle();

        JsonObject messages = FirebaseDatabase.getInstance().read().getAsJsonObject("contact_us");
        assertEquals(1, messages.size());
        Map.Entry<String, com.google.gson.JsonElement> entry = messages.entrySet().iterator().next();
        // Push keys are 20 characters long, so the message was added by push rather than under a
        // fixed key.
        assertEquals(20, entry.getKey().length());
        JsonObject message = entry.getValue().getAsJsonObject();
        assertEquals("Ann", message.get("name").getAsString());
        assertEquals("ann@example.com", message.get("email").getAsString());
        assertEquals("Hello there", message.get("message").getAsString());

        assertFalse(activity.progressDialog.isShowing());
        // After sending, only the message field is cleared.
        assertEquals("", activity.messageInput.getText().toString());
        assertEquals("Message sent. Thank you!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void debugScreenListsCountersAndTheFetchOutcome() {
        DebugGate.enabled = true;
        // commit() writes synchronously, so the count is stored before the activity reads it.
        AppPrefs.prefs.edit().putInt("nau", 4).commit();
        InAppDebugActivity activity = Robolectric.buildActivity(InAppDebugActivity.class).setup().get();
        idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.debug_flow_container) instanceof DebugFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.debug_info_container) instanceof InfoFragment);
        String info = ((TextView) activity.findViewById(R.id.debug_info_textview)).getText().toString();
        // Each entry starts with a newline; the notification days value of 3 is not set by this
        // test.
        assertTrue(info, info.contains("\ngetNumberOfAppUse: 4"));
        assertTrue(info, info.contains("\ngetNotificationDays: 3"));
        // The fetch outcome is the last line of the info text.
        assertTrue(info, info.endsWith("\nremote config fetch: succeeded"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void debugScreenClosesWhileTheGateIsOff() {
        // The gate is off here because tearDown resets it, so the activity finishes itself during
        // setup.
        InAppDebugActivity activity = Robolectric.buildActivity(InAppDebugActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
