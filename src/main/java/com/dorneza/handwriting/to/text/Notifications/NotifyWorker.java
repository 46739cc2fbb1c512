/*
 * Posts a reminder notification from a WorkManager background run and then queues another run of
 * this same worker, so each run schedules the next. doWork first writes 14 into the
 * REMINDER_NOTIF_DAYS preference, shows the notification, then reads that preference back as the
 * delay in days for the next one-time request. Every failure is caught and printed, and the run
 * still reports success. The notification goes to one high-importance channel, uses the fixed id 1
 * and opens SplashActivity when tapped.
 */
package com.dorneza.handwriting.to.text.Notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.core.app.NotificationCompat;

import com.dorneza.handwriting.to.text.Activity.SplashActivity;
import com.dorneza.handwriting.to.text.R;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.ads.AppPrefs;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import android.graphics.Color;


import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.ListenableWorker.Result.Success;
import androidx.work.WorkRequest;


public class NotifyWorker extends Worker {

    public NotifyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

    }

    @NonNull
    @Override
    public final Result doWork() {
        try {
            // Makes sure the shared preferences are initialized
            AppPrefs.selectedPrefs(getApplicationContext());
            SharedPreferences.Editor editor = AppPrefs.preferences.edit();
            // The interval is written before the read at the end of doWork, so the delay passed to
            // scheduleReminder is 14 days rather than the default of 3.
            editor.putInt("REMINDER_NOTIF_DAYS", 14);
            editor.apply();

            //Show notification
            showReminderNotification(getApplicationContext().getResources().getString(R.string.reminder_notification_title), getApplicationContext().getResources().getString(R.string.reminder_notification_message));

            //Schedule the next reminder
            AppPrefs.selectedPrefs(getApplicationContext());
            scheduleReminder(AppPrefs.preferences.getInt("REMINDER_NOTIF_DAYS", 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Success is returned even after an exception, so WorkManager marks the run finished and
        // does not retry it.
        return new Success(Data.EMPTY);
    }

    public final void showReminderNotification(String title, String message) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notifIntent = new Intent(getApplicationContext(), SplashActivity.class);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23; older versions fall back to FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notifIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notifIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Notification channels exist only from API 26. Calling createNotificationChannel again
        // with the same id on every run keeps the channel the user already has and its sound and
        // vibration settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("my_channel_id_01", "Reminders", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Reminders to convert handwriting to text");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The channel id must match the one created above, or the notification has no channel on
        // API 26 and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "my_channel_id_01");
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.setAutoCancel(false);
        // On API 26 and later the channel's settings decide sound, vibration, lights and
        // importance; these builder calls and the priority below only take effect on older
        // versions.
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        // setSound also leaves the stream choice to sonification/notification audio attributes.
        notificationBuilder.setSound(alarmSound);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setContentIntent(pendingIntent);
        Notification notification = notificationBuilder.build();
        // Reusing id 1 replaces any reminder still shown instead of stacking a second one.
        notificationManager.notify(1, notification);
    }

    public final void scheduleReminder(int days) {

        HashMap<String, Object> map = new HashMap<>();
        // doWork never reads this input data.
        map.put("id", 1);
        Data data = new Data(map);
        Data.toByteArrayInternal(data);

        // The delay is a lower bound: with days = 14 the request becomes eligible 14 days after it
        // is enqueued, and the system may run it later.
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NotifyWorker.class).setInitialDelay(days, TimeUnit.DAYS);
        builder.setInputData(data);
        // The tag lets other code query or cancel every queued reminder together.
        builder.addTag("notificationWork");
        WorkRequest notificationWork = builder.build();

        WorkManager workManager = WorkManager.getInstance(getApplicationContext());
        // Plain enqueue, not unique work, so each call adds one more pending request.
        workManager.enqueue(Collections.singletonList(notificationWork));
    }

}
