package com.dorneza.handwriting.to.text;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.ads.ScanHistory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Setup the Robolectric tests share. */
public final class Fixtures {
    private Fixtures() {
    }

    /**
     * WorkManager on this thread with an in-memory database (what work-testing's
     * WorkManagerTestInitHelper does; that artifact is not served here). The caller closes the database.
     */
    public static WorkDatabase sameThreadWorkManager(Application app) {
        // The direct executor runs work on the calling thread, so results are there when each call
        // returns.
        Executor direct = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build();
        WorkDatabase workDatabase = WorkDatabase.create(app, direct, true);
        // Replaces the process singleton, so WorkManager.getInstance returns this instance.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(direct),
                workDatabase));
        return workDatabase;
    }

    /** Makes the active network report internet access (online) or not (offline). */
    public static void setOnline(Context app, boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When offline the capabilities stay empty, so they report no internet.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /** Puts the Play Store's billing service on the device, so the billing client can bind it. */
    public static void installPlayStoreBilling(Application app) {
        // The package is set, so only the store's service resolves for this bind.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "com.google.android.finsky.billing.iab.InAppBillingService";
        store.serviceInfo.applicationInfo = new ApplicationInfo();
        store.serviceInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, store);
    }

    /** FileProvider caches its roots per authority for the process; each test has its own files folder. */
    public static void forgetFileProviderRoots() throws Exception {
        // Reads a private field by name, so this only works while FileProvider keeps that field.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * ScanHistory is a process-wide singleton whose folder outlives a test: each test starts with
     * an empty history on disk, nothing loaded, nothing pending and no listeners. Glide's helper
     * gets the application context it reads.
     */
    public static ScanHistory freshScanHistory(Application app) {
        // Leaves a context that was set earlier in place.
        if (util.AppUtils.appContext == null) {
            util.AppUtils.appContext = app;
        }
        ScanHistory history = ScanHistory.INSTANCE;
        // The reset is done while holding the history's monitor, and the listeners are cleared
        // under their own.
        synchronized (history) {
            history.loaded = false;
            history.cachedList = null;
            history.pendingIds.clear();
            history.removedIds.clear();
            history.ignoredIds.clear();
        }
        synchronized (history.listeners) {
            history.listeners.clear();
        }
        // Only the files inside are removed; the scan folder itself stays.
        for (File file : history.getScanDir().listFiles()) {
            file.delete();
        }
        return history;
    }

    /** Black text lines (200 px each, 80 px letters) on a white 1200 px wide PNG in the folder. */
    public static Uri drawImage(File folder, String name, String... lines) throws IOException {
        // With no lines the image is still 200 px high, a blank 1200 by 200 page. Two lines give
        // 400 px.
        Bitmap bitmap = Bitmap.createBitmap(1200, 200 * Math.max(lines.length, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(80);
        for (int i = 0; i < lines.length; i++) {
            // The baseline sits 130 px into each 200 px band: 130 for the first line, 330 for the
            // second.
            canvas.drawText(lines[i], 60, 200 * i + 130, paint);
        }
        File file = new File(folder, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Runs the main looper, 50 ms of clock at a time, until done (two minutes at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // This is wall-clock time because OCR runs on real threads. The sleep gives those threads
        // time to run.
        long end = System.currentTimeMillis() + 120_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Runs what the last step posted, even after a timeout. await does not fail itself; the
        // caller's asserts do.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
