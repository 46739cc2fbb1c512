/*
 * Wraps Android calls from newer platform releases: notification builder setters, creation and
 * lookup of one fixed notification channel, receiver registration with a fixed flag, canvas
 * clip-out and directory creation. The builder setters return the same builder, so calls can be
 * chained. The remaining methods act only through their arguments.
 */
package app.imagecrop;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Path;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileAttribute;

import receiver.ParcelReceiver;

public abstract class NotificationCompatHelper {
    public static Notification.Builder clearSettingsText(Notification.Builder builder) {
        // Passing null removes any settings text set earlier on this builder.
        return builder.setSettingsText((CharSequence) null);
    }

    public static Notification.Builder clearShortcutId(Notification.Builder builder) {
        return builder.setShortcutId((String) null);
    }

    public static Notification.Builder resetTimeoutAfter(Notification.Builder builder) {
        return builder.setTimeoutAfter(0);
    }

    public static Notification.Builder setBadgeIconTypeNone(Notification.Builder builder) {
        return builder.setBadgeIconType(0);
    }

    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel createOfflineNotificationChannel() {
        // This channel id must match the one looked up in getOfflineNotificationChannel. The
        // channel takes effect only after it is passed to
        // NotificationManager.createNotificationChannel.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", 2);
    }

    public static NotificationChannel getOfflineNotificationChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static void setGroupAlertBehaviorAll(Notification.Builder builder) {
        builder.setGroupAlertBehavior(0);
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void registerBroadcastReceiver(Context context, BroadcastReceiver bR, IntentFilter intentFilter) {
        // All three register methods pass the same flags value 4 and differ only in the receiver's
        // declared type.
        context.registerReceiver(bR, intentFilter, 4);
    }

    public static void registerParcelReceiver(Context context, ParcelReceiver bR, IntentFilter intentFilter) {
        context.registerReceiver(bR, intentFilter, 4);
    }

    public static void registerMultiReceiver(Context context, BroadcastReceiver bR, IntentFilter intentFilter) {
        context.registerReceiver(bR, intentFilter, 4);
    }

    public static void clipOutPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    public static void createDirectories(java.nio.file.Path path, FileAttribute<?>[] fileAttributeArr) throws IOException {
        // Also creates any missing parent directories. An existing directory is not an error, but
        // an existing non-directory file at the path throws.
        Files.createDirectories(path, fileAttributeArr);
    }
}
