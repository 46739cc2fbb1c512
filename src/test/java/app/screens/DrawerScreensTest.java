package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.preference.SwitchPreferenceCompat;

import app.ads.AppPrefs;

import com.dorneza.handwriting.to.text.Activity.FaqActivity;
import com.dorneza.handwriting.to.text.Activity.HTTContactUsActivity;
import com.dorneza.handwriting.to.text.Activity.SettingsActivity;
import com.dorneza.handwriting.to.text.Activity.debug.InAppDebugActivity;
import com.dorneza.handwriting.to.text.R;
import com.google.android.gms.ads.AdView;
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
import org.robolectric.shadows.ShadowToast;

import fragments.DebugFragment;
import fragments.InfoFragment;
import listeners.SettingsFragment;
import util.DebugGate;

/** Issue 8: the settings, FAQ, contact and debug screens of the drawer. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    @Before
    public void setUp() {
        AppPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        DebugGate.enabled = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsScreenShowsThePreferencesTheAppReads() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        assertNotNull(fragment);

        SwitchPreferenceCompat crop = fragment.findPreference("SHOW_CROP_FUNCTIONALITY");
        SwitchPreferenceCompat title = fragment.findPreference("GENERATE_TITLE");
        assertNotNull(crop);
        assertNotNull(title);
        assertTrue(crop.isChecked());
        assertEquals(2, fragment.getListView().getAdapter().getItemCount());

        // The switch writes where the app reads it.
        crop.performClick();
        assertFalse(AppPrefs.prefs.getBoolean("SHOW_CROP_FUNCTIONALITY", true));
    }

    @Test
    public void faqKeepsOneGroupOpen() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.exListView);
        String[] questions = activity.getResources().getStringArray(R.array.exListQuestions);
        assertEquals(questions.length, list.getExpandableListAdapter().getGroupCount());
        assertEquals(questions[1], list.getExpandableListAdapter().getGroup(1));
        assertEquals(activity.getResources().getStringArray(R.array.exListAnswers)[1],
                list.getExpandableListAdapter().getChild(1, 0));

        list.expandGroup(0);
        assertTrue(list.isGroupExpanded(0));
        list.expandGroup(1);
        assertTrue(list.isGroupExpanded(1));
        assertFalse(list.isGroupExpanded(0));
        list.expandGroup(2);
        assertFalse(list.isGroupExpanded(1));
        assertEquals(Integer.valueOf(2), activity.selectedGroup);
    }

    @Test
    public void faqShowsTheBannerToAFreeUser() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        FrameLayout adContainer = activity.findViewById(R.id.adContainer);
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

        assertNotNull(activity.emailInput.getError());
        assertNull(activity.nameInput.getError());
        assertFalse(activity.progressDialog.isShowing());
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
        assertEquals(20, entry.getKey().length());
        JsonObject message = entry.getValue().getAsJsonObject();
        assertEquals("Ann", message.get("name").getAsString());
        assertEquals("ann@example.com", message.get("email").getAsString());
        assertEquals("Hello there", message.get("message").getAsString());

        assertFalse(activity.progressDialog.isShowing());
        assertEquals("", activity.messageInput.getText().toString());
        assertEquals("Message sent. Thank you!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void debugScreenListsCountersAndTheFetchOutcome() {
        DebugGate.enabled = true;
        AppPrefs.prefs.edit().putInt("nau", 4).commit();
        InAppDebugActivity activity = Robolectric.buildActivity(InAppDebugActivity.class).setup().get();
        idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.debug_flow_container) instanceof DebugFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.debug_info_container) instanceof InfoFragment);
        String info = ((TextView) activity.findViewById(R.id.debug_info_textview)).getText().toString();
        assertTrue(info, info.contains("\ngetNumberOfAppUse: 4"));
        assertTrue(info, info.contains("\ngetNotificationDays: 3"));
        assertTrue(info, info.endsWith("\nremote config fetch: succeeded"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void debugScreenClosesWhileTheGateIsOff() {
        InAppDebugActivity activity = Robolectric.buildActivity(InAppDebugActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
