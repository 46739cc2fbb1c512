/*
 * Runs a background reminder job that, when notification permission is present and the rewards
 * gate allows, posts one randomly chosen reminder and then queues another run of this same worker.
 * doWork makes the decisions and logs each exit to analytics. scheduleNextWork cancels queued work
 * and enqueues a delayed one-shot request for this class. showNotification updates the session
 * tracker, sets up the channel on newer platforms and posts the notification. Each run queues its
 * successor, so reminders keep coming only while runs reach a scheduling call.
 */
package com.dorneza.handwriting.to.text.Notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import channels.ChannelConfigurator
import com.dorneza.handwriting.to.text.Activity.SplashActivity
import com.dorneza.handwriting.to.text.R
import com.dorneza.handwriting.to.text.helper.AppState
import com.dorneza.handwriting.to.text.helper.DebugPrefs
import com.dorneza.handwriting.to.text.helper.SessionTracker
import com.google.firebase.analytics.FirebaseAnalytics
import features.FeatureFlag
import java.util.concurrent.TimeUnit

open class NotificationWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    companion object {
        // Pairs of (title, body) string resources; one pair is picked at random
        @JvmField
        val messageIds = arrayOf(
            intArrayOf(R.string.reminder_notif_msg_1_title, R.string.reminder_notif_msg_1),
            intArrayOf(R.string.reminder_notif_msg_2_title, R.string.reminder_notif_msg_2),
            intArrayOf(R.string.reminder_notif_msg_3_title, R.string.reminder_notif_msg_3))
    }

    /**
     * Checks run in order: permission, then rewards eligibility, then showing and rescheduling.
     * Every path, including a caught exception, returns the same Result.a() value.
     */
    final override fun doWork(): Result {
        FirebaseAnalytics.getInstance(AppState.appContext).logEvent("notif_worker_started", Bundle())
        val notificationPermissionCheck = Build.VERSION.SDK_INT <0x21
                || ContextCompat.checkSelfPermission(AppState.appContext, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
        if (!notificationPermissionCheck) {
            FirebaseAnalytics.getInstance(AppState.appContext).logEvent("notif_worker_exit_no_permission", Bundle())
            return Result.a()
        }
        // When not yet eligible, no notification is shown. The worker reschedules itself for when
        // eligibility is expected, so the chain continues.
        if (FeatureFlag.ENABLE_REWARDS.isEnabled() && !AppState.isEligible()) {
            FirebaseAnalytics.getInstance(AppState.appContext).logEvent("notif_worker_exit_not_eligible", Bundle())
            val millis = Math.max(0L, AppState.getEligibleAt() - System.currentTimeMillis())
            // Retry once the remaining wait, rounded up to whole hours, has passed
            scheduleNextWork((if (millis == -1L) -1 else Math.ceil(millis.toDouble() / (1000*60*60)).toInt()), TimeUnit.HOURS)
            return Result.a()
        }

        // Math.random() is in [0,1), so multiplying by the 3 pairs and truncating gives 0, 1 or 2;
        // for example, 0.7 gives 2.1 and index 2.
        val randomId = (Math.random()*messageIds.size).toInt()

        val messageTitleId = messageIds[randomId][0]
        val messageBodyId = messageIds[randomId][1]

        // If showNotification throws, the exception is only printed and the scheduleNextWork call
        // below is skipped, so this run queues no successor.
        try {
            DebugPrefs.getInstance(applicationContext)
            val editor = DebugPrefs.prefs.edit()
            editor.putInt("REMINDER_NOTIF_DAYS", 14)
            editor.apply()
            showNotification(
                applicationContext.resources.getString(messageTitleId),
                applicationContext.resources.getString(messageBodyId)
            )

            DebugPrefs.getInstance(applicationContext)
            val notificationInterval = DebugPrefs.prefs.getInt("REMINDER_NOTIF_DAYS", 3)
            scheduleNextWork(notificationInterval, TimeUnit.DAYS)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Result.a()
    }

    fun scheduleNextWork(interval: Int, timeUnit: TimeUnit) {
        // Cancel all pending work before enqueuing the next reminder
        val impl = WorkManagerImpl.getInstance(applicationContext)
        val runnable = CancelWorkRunnable.forAll(impl)
        impl.d.c(runnable)

        // The request targets NotificationWorker itself with input data id = 1, which is what
        // makes the reminders repeat.
        val downloadWorkRequest: WorkRequest =
            OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                .g(interval.toLong(), timeUnit)
                .setInputData(Data.Builder().putInt("id", 1).build())
                .a("notificationWork")
                .b()
        WorkManagerImpl.getInstance(applicationContext).b(downloadWorkRequest)
    }

    fun showNotification(title: String, message: String){
        // A null manager is not handled here: the !! uses below throw, and the catch in doWork
        // absorbs the exception.
        val notifManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        val tracker = SessionTracker.getInstance()
        // elapsedTime becomes the gap since the previous stored timestamp. For example, last 1,000
        // and now 61,000 gives 60,000 ms. The timestamp then moves to now and is saved.
        tracker.elapsedTime = System.currentTimeMillis() - SessionTracker.getInstance().lastTimestamp
        tracker.lastTimestamp = System.currentTimeMillis()
        tracker.save()


        val notificationIntent = Intent(applicationContext, SplashActivity::class.java)
        notificationIntent.putExtra("fromNotification", true)
        val api = Build.VERSION.SDK_INT
        val intent: PendingIntent = PendingIntent.getActivity(applicationContext, 0,
            notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        notificationIntent.putExtra("fromNotification", true)


        // Notification channels exist only from API 26, so the channel is created there before
        // posting. The platform allows creating the same channel again on every run.
        if (api >= Build.VERSION_CODES.O) {
            val mChannel = ChannelConfigurator.createChannel()
            ChannelConfigurator.applyDescription(mChannel)
            ChannelConfigurator.applyLights(mChannel)
            ChannelConfigurator.applyLightColor(mChannel)
            // The pattern alternates off and on times in ms: no delay, vibrate 1 s, pause 0.5 s,
            // vibrate 1 s.
            mChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            ChannelConfigurator.applyVibration(mChannel)
            ChannelConfigurator.applyBadge(mChannel)
            ChannelConfigurator.applyVisibility(mChannel)
            notifManager!!.createNotificationChannel(mChannel)
        }

        FirebaseAnalytics.getInstance(AppState.appContext).logEvent("notif_worker_show_notification_attempt", Bundle())

        val mBuilder = NotificationCompat.Builder(applicationContext, "my_channel_id_01")
        val notification = mBuilder.s
        mBuilder.c(false)
        notification.defaults = 0
        notification.`when` = System.currentTimeMillis()
        notification.icon = R.drawable.ocr
        mBuilder.e(null)
        notification.vibrate = null
        mBuilder.p = 1
        mBuilder.j = -1
        mBuilder.e = NotificationCompat.Builder.b(title)
        mBuilder.f = NotificationCompat.Builder.b(message)
        mBuilder.g = intent
        // Posting with the fixed id 1 replaces any earlier reminder still showing rather than
        // adding another.
        notifManager!!.notify(1, mBuilder.a())
    }
}
