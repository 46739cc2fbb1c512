package app.imagecrop;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Messenger;
import android.os.ext.SdkExtensions;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import ui.BackCallback;

/**
 * Provides access to APIs that were introduced in later SDK versions
 * without requiring explicit SDK checks at the call site.
 */
public abstract class CompatApi {

    /**
     * Extracts the messenger from the client callback intent.
     *
     * @param intent the client callback intent
     * @return the callback messenger
     */
    public static Object getClientCallbackMessenger(Intent intent) {
        // Uses the typed overload, which returns null when the extra is missing or holds another
        // type.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getDialogIntent(Bundle intent) {
        // The parameter is a Bundle despite its name. Returns null when the key is absent or the
        // value is not a PendingIntent.
        return intent.getParcelable("dialog.intent", PendingIntent.class);
    }

    /**
     * Returns {@link PackageManager.PackageInfoFlags} with no additional flags.
     *
     * @return empty {@link PackageManager.PackageInfoFlags}
     */
    public static PackageManager.PackageInfoFlags emptyPackageInfoFlags() {
        // A mask of 0 asks for no optional sections of the package info.
        return PackageManager.PackageInfoFlags.of(0);
    }

    /**
     * Registers an {@link OnBackInvokedCallback} with {@link OnBackInvokedDispatcher#PRIORITY_OVERLAY}.
     *
     * @param dispatcher the dispatcher to register with
     * @param callback   the callback to register
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Overlay priority runs this callback ahead of default-priority callbacks on the same
        // dispatcher.
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback
        );
    }

    /**
     * Returns the extension version for SDK extension 30.
     *
     * @return the extension version
     */
    public static int getSdkExtensionVersion30() {
        // VERSION_CODES.R is 30, which is the number in the method name.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    /**
     * Returns {@link PackageManager.ApplicationInfoFlags} that request
     * metadata from the package.
     *
     * @return application info flags with metadata
     */
    public static PackageManager.ApplicationInfoFlags getApplicationMetaDataFlags() {
        return PackageManager.ApplicationInfoFlags.of(
                PackageManager.GET_META_DATA
        );
    }

    /**
     * Returns {@link PackageManager.PackageInfoFlags} that include activities
     * in the package info.
     *
     * @return package info flags with activities included
     */
    public static PackageManager.PackageInfoFlags getActivityPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(
                PackageManager.GET_ACTIVITIES
        );
    }

    /**
     * Registers a {@link BackCallback} with {@link OnBackInvokedDispatcher#PRIORITY_OVERLAY}.
     *
     * @param dispatcher the dispatcher to register with
     * @param callback   the callback to register
     */
    public static void registerOnBackInvokedHandler(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        // BackCallback is passed where an OnBackInvokedCallback is expected, at the same priority
        // as registerBackCallback.
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback
        );
    }

    /**
     * Returns the extension version for SDK extension 1000000.
     *
     * @return the extension version
     */
    public static int getSdkExtensionVersionLatest() {
        // The extension id is passed through unchanged.
        return SdkExtensions.getExtensionVersion(1000000);
    }

}
