/*
 * Checks the reminder worker end to end: the test schedules it through
 * SplashActivity.scheduleReminder(3), makes WorkManager run the delayed work at once, then
 * inspects the posted notification and the follow-up work. Each test gets a same-thread
 * WorkManager over an in-memory database from Fixtures in setUp, and that database is closed in
 * tearDown. Because the executors run tasks directly, the scheduled work and the futures queried
 * later complete on the test thread.
 */
package com.dorneza.handwriting.to.text.Notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import app.ads.AppPrefs;

import com.dorneza.handwriting.to.text.Activity.SplashActivity;
import com.dorneza.handwriting.to.text.Fixtures;
import com.dorneza.handwriting.to.text.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 10: the reminder NotifyWorker that the splash screen schedules. */
@RunWith(RobolectricTestRunner.class)
public class NotifyWorkerTest {
    private Application app;
    /**
     * In-memory WorkManager database owned by this test; it is closed in tearDown and read
     * directly to check the stored WorkSpec.
     */
    private WorkDatabase workDatabase;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before the activity exists, so scheduleReminder and every later
        // WorkManager.getInstance call use this same-thread delegate.
        workDatabase = Fixtures.sameThreadWorkManager(app);
    }

    @After
    public void tearDown() {
        workDatabase.close();
    }

    @Test
    public void enqueuedReminderPostsNotificationAndEnqueuesNextRun() throws Exception {
        // get() without setup() only creates the activity object, so onCreate does not run and
        // just the reminder scheduled here is enqueued.
        Robolectric.buildActivity(SplashActivity.class).get().scheduleReminder(3);
        // Taking index 0 relies on the fresh database holding exactly one tagged work at this
        // point.
        WorkInfo first = WorkManager.getInstance(app).getWorkInfosByTag("notificationWork").get().get(0);

        // what work-testing's setInitialDelayMet does: start the delayed work now
        WorkManagerImpl.getInstance(app).startWork(new StartStopToken(new WorkGenerationalId(first.getId().toString(), 0)));
        // Runs whatever the worker posted to the main thread before the assertions read its
        // results.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(first.getId()).get().getState());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("my_channel_id_01"));
        // Notification id 1 matches the "id" input of 1 that the follow-up work carries.
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("my_channel_id_01", n.getChannelId());
        assertEquals(app.getString(R.string.reminder_notification_title), shadowOf(n).getContentTitle().toString());
        assertEquals(app.getString(R.string.reminder_notification_message), shadowOf(n).getContentText().toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        // Called only so the static AppPrefs.sharedPrefs is set up before it is read.
        AppPrefs.getInstance(app);
        // The default of 0 makes a missing key fail the check; the test expects 14 once the worker
        // has run.
        assertEquals(14, AppPrefs.sharedPrefs.getInt("REMINDER_NOTIF_DAYS", 0));
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosByTag("notificationWork").get();
        assertEquals(2, infos.size());
        // The order of getWorkInfosByTag is not relied on; the entry whose id differs from the
        // finished one is the newly enqueued run.
        WorkInfo next = infos.get(0).getId().equals(first.getId()) ? infos.get(1) : infos.get(0);
        assertEquals(WorkInfo.State.ENQUEUED, next.getState());
        WorkSpec spec = workDatabase.workSpecDao().getWorkSpec(next.getId().toString());
        assertEquals(NotifyWorker.class.getName(), spec.workerClassName);
        // 14 days is 1,209,600,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(14), spec.initialDelay);
        assertEquals(1, spec.input.getInt("id", 0));
    }
}
