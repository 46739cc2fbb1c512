/*
 * Forwards single values to Android platform builders for playback metrics, track-change events
 * and notification actions, and starts a package checksum request. Every method is static and
 * returns nothing, so the caller keeps its builder and calls build itself. The class is abstract
 * and holds no state. These platform classes and methods exist only on newer Android releases, so
 * callers must confirm the device's SDK level before reaching any of them.
 */
package app.imagecrop;

import android.app.Notification;
import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class MetricsBuilderHelper {
    public static void applyVideoFramesPlayed(PlaybackMetrics.Builder builder, int videoFramesPlayed) {
        builder.setVideoFramesPlayed(videoFramesPlayed);
    }

    public static void applyTrackHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void applyStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }

    public static void applyTrackChannelCount(TrackChangeEvent.Builder builder, int channels) {
        builder.setChannelCount(channels);
    }

    /**
     * Sets whether this notification action needs the device to be unlocked before it runs.
     */
    public static void applyAuthenticationRequired(Notification.Action.Builder builder, boolean authenticationRequired) {
        builder.setAuthenticationRequired(authenticationRequired);
    }

    public static void requestPackageChecksums(PackageManager packageManager, String packageName, ArrayList optional, PackageManager.OnChecksumsReadyListener statusListener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Passes false for includeSplits, so only the base package is checksummed. The list goes
        // in the trusted-installers position, and results arrive asynchronously through
        // statusListener. An unknown package name throws NameNotFoundException.
        packageManager.requestChecksums(packageName, false, 8, optional, statusListener);
    }

    public static void applyStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void applyNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long networkTransferDurationMs) {
        builder.setNetworkTransferDurationMillis(networkTransferDurationMs);
    }

    public static void applyTrackStateDisabled(TrackChangeEvent.Builder builder) {
        // Uses the platform TRACK_STATE_OFF constant; applyTrackStateEnabled is its counterpart
        // with TRACK_STATE_ON.
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String type) {
        builder.setContainerMimeType(type);
    }

    public static void applyAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long networkBytesRead) {
        builder.setNetworkBytesRead(networkBytesRead);
    }

    public static void applyTrackStateEnabled(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String type) {
        builder.setSampleMimeType(type);
    }

    public static void applyVideoFramesDropped(PlaybackMetrics.Builder builder, int videoFramesDropped) {
        builder.setVideoFramesDropped(videoFramesDropped);
    }

    public static void applyTrackWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }
}
