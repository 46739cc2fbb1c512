/*
 * Covers app start and the splash screen: Remote Config defaults, the online path that signs in
 * and opens MainActivity, the offline path that opens it only after a delay, the device id and
 * review preferences, and reminder scheduling for free and premium users. setUp gives each test a
 * same-thread WorkManager with an in-memory database and an emptied ScanHistory. Each splash test
 * sets the network state through Fixtures.setOnline before building SplashActivity. Both
 * navigation tests end in assertHomeScreenOpens, which builds the started MainActivity and checks
 * that its drawer layout was inflated.
 */
package com.dorneza.handwriting.to.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import app.ads.AppPrefs;

import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.Activity.SplashActivity;
import com.dorneza.handwriting.to.text.Notifications.NotifyWorker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Issue 2: the app start (MyApp), the splash screen and its way to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private Application app;
    private WorkDatabase workDatabase;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        workDatabase = Fixtures.sameThreadWorkManager(app);
        // Clears the ScanHistory singleton and its folder, so scans left by earlier tests cannot
        // reach the home screen built here.
        Fixtures.freshScanHistory(app);
    }

    @After
    public void tearDown() {
        workDatabase.close();
    }

    /** Opens the activity an intent names, as the system would, and checks it is the home screen. */
    private void assertHomeScreenOpens(Intent next) {
        assertNotNull("the splash started no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes MainActivity through create, start and resume with the intent the splash
        // sent; the idle then runs anything it posted.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.get().findViewById(R.id.drawerLayoutMain));
    }

    @Test
    public void appStartSetsRemoteConfigDefaults() {
        // No activity is built in this test, so these defaults must already be in place from the
        // application Robolectric creates before each test.
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        assertTrue(config.getBoolean("enable_magic_tool"));
        assertTrue(config.getBoolean("crop_in_home"));
        assertEquals(2000L, config.getLong("bitmap_dimention_limit"));
        assertEquals(10000L, config.getLong("magic_timeout_ms"));
        // after the fetch (no server values) and the activation, the defaults still stand
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(config.getBoolean("show_magic_toggle"));
    }

    @Test
    public void onlineSplashSignsInAndOpensHome() {
        Fixtures.setOnline(app, true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets the queued sign-in and navigation steps finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // The splash is expected to finish itself once it has started the home screen.
        assertTrue(splash.get().isFinishing());
        assertHomeScreenOpens(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offlineSplashWaitsThenOpensHome() {
        Fixtures.setOnline(app, false);
        // The clock is read before the build because setup() itself advances virtual time.
        long start = SystemClock.uptimeMillis();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // the clock runs on while the splash starts; the timer counts from its onCreate
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2400 - SystemClock.uptimeMillis()));
        // No screen yet at 2400 ms; with the next 200 ms it must appear, so the offline delay
        // falls in the 2400 to 2600 ms window.
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Offline, no sign-in happens, yet the home screen still opens.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(splash.get().isFinishing());
        assertHomeScreenOpens(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void splashStoresDeviceIdAndReviewFlag() throws Exception {
        Fixtures.setOnline(app, false);
        // A fixed ANDROID_ID lets the stored device id be compared exactly.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Called only to make sure the static sharedPrefs is initialised before the reads below.
        AppPrefs.getInstance(app);
        assertEquals("0123456789abcdef", AppPrefs.sharedPrefs.getString("DEVICE_ID_IMEI", null));
        // first launch: no review is due, and the 30-day review clock starts now
        assertEquals(false, AppPrefs.sharedPrefs.getBoolean("IS_REVIEW_DIALOG", true));
        // Only presence is checked, because the stored value depends on the clock.
        assertTrue(AppPrefs.sharedPrefs.contains("CURRENT_REVIEW_TIME"));
    }

    @Test
    public void freeUserGetsReminderWorkInThreeDays() throws Exception {
        Fixtures.setOnline(app, false);
        Robolectric.buildActivity(SplashActivity.class).setup();

        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosByTag("notificationWork").get();
        // Exactly one tagged work is expected, since the database is new for this test.
        assertEquals(1, infos.size());
        WorkInfo info = infos.get(0);
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        WorkSpec spec = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao()
                .getWorkSpec(info.getId().toString());
        assertEquals(NotifyWorker.class.getName(), spec.workerClassName);
        // 3 days is 259,200,000 ms; the rescheduled run checked in NotifyWorkerTest uses 14 days.
        assertEquals(TimeUnit.DAYS.toMillis(3), spec.initialDelay);
        assertEquals(1, spec.input.getInt("id", 0));
    }

    @Test
    public void premiumUserGetsNoReminderWork() throws Exception {
        Fixtures.setOnline(app, false);
        // The premium flag is set before the splash is built, so the splash reads it while
        // starting.
        AppPrefs.getInstance(app).setPremium(true);
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("notificationWork").get().isEmpty());
    }
}
