/*
 * Startup screen that prepares app state and then hands off to the next step. onCreate applies the
 * saved language, stores the device ID, starts a native ad load and billing setup, and plays a
 * fade-in. It then clears all WorkManager work and reschedules a reminder only for users who are
 * not premium. Next it flags whether the review dialog is due and works out whether internet looks
 * available. If online, it signs in anonymously with a StartupTask callback; otherwise it starts a
 * 2.5 second SplashTimer.
 */
package com.dorneza.handwriting.to.text.Activity;

import app.ads.AdManager;
import app.ads.AppPrefs;
import app.ads.BillingManager;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import adclient.AdClient;
import adclient.AdClientProvider;

import com.dorneza.handwriting.to.text.Notifications.NotifyWorker;
import com.dorneza.handwriting.to.text.R;

import androidx.work.WorkManager;
import common.LoadingDialog;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import listeners.SplashTimer;

import startup.StartupTask;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {


    public AdClient adClient;
    public LoadingDialog loadingDialog = null;
    /**
     * Assigned from AppPrefs.getInstance before any AppPrefs.sharedPrefs read in onCreate.
     */
    public AppPrefs prefs;

    public static final int initialValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        prefs = AppPrefs.getInstance(this);

        // Set the user's language
        try {
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            // With no saved code, the device's default language is used; any failure here is only
            // logged, so the splash still continues.
            String lang = AppPrefs.sharedPrefs.getString("LANGUAGE_CODE_LOCALE", Locale.getDefault().getLanguage());
            Locale loc = new Locale(lang);
            conf.setLocale(loc);
            res.updateConfiguration(conf, dm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdClientProvider adClientProvider = AdClientProvider.getInstance();

        // Get Android ID
        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        SharedPreferences.Editor editor = AppPrefs.sharedPrefs.edit();
        // The Android ID is stored under the "DEVICE_ID_IMEI" key; apply writes to disk
        // asynchronously.
        editor.putString("DEVICE_ID_IMEI", androidId);
        editor.apply();
        AdManager.loadNativeAd(true, this);
        BillingManager.Instance.initBillingClient(this);

        // The billing manager is a singleton, so it keeps the application context, not this activity.
        BillingManager.Instance.context = getApplicationContext();
        BillingManager.Instance.getBillingClient();

        ImageView imageView = findViewById(R.id.splash_activity_image);
        TextView textView = findViewById(R.id.splash_activity_title);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        imageView.setAnimation(animation);
        textView.setAnimation(animation);

        WorkManager workManager = WorkManager.getInstance(this);
        // Cancelling all work first means each launch leaves at most the one reminder enqueued
        // below, and premium users are left with none from here.
        workManager.cancelAllWork();

        if (!AppPrefs.isPremium()) {
            // An unset or stored value of 3 schedules the reminder in 3 days; any other stored
            // value, e.g. 7, schedules it in 14.
            if (AppPrefs.sharedPrefs.getInt("REMINDER_NOTIF_DAYS", 3) == 3) {
                scheduleReminder(AppPrefs.sharedPrefs.getInt("REMINDER_NOTIF_DAYS", 3));/*3Days*/
            } else {
                scheduleReminder(14);/*14Days*/
            }
        }
        // Defaulting to the current time makes a missing key count as 0 days, so the flag is
        // false. A time stored 31 days ago gives 31, which is at least 30, so the flag is true.
        long reviewTime = AppPrefs.sharedPrefs.getLong("CURRENT_REVIEW_TIME", System.currentTimeMillis());
        // Get the current time in milliseconds
        long currentTimeMillis = System.currentTimeMillis();

        // Calculate the difference between the current time and the review time in milliseconds
        long difference = currentTimeMillis - reviewTime;

        // Convert the difference to days
        long days = TimeUnit.MILLISECONDS.toDays(difference);

        SharedPreferences.Editor reviewEditor = AppPrefs.sharedPrefs.edit();
        reviewEditor.putBoolean("IS_REVIEW_DIALOG", days >= 30);
        reviewEditor.apply();

        // This runs after apply, whose change is already visible in memory to later reads of the
        // same preferences.
        AppPrefs.refreshReviewState();


        AdClient client = adClientProvider.getClient();
        adClient = client.withAdUnit(AppPrefs.getAdUnitId());
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // The check starts as connected and only becomes false when the legacy NetworkInfo shows
        // no active, connected and available network. On Android M and later, with an active
        // network, the internet capability decides instead. If that lookup throws, for example on
        // null capabilities, the legacy check is used.
        boolean isConnected = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager.getActiveNetwork() != null) {
                try {
                    isConnected = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()).hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (activeNetwork == null || !activeNetwork.isConnected() || !activeNetwork.isAvailable()) {
                        isConnected = false;
                    }
                }
            } else {
                if (activeNetwork == null || !activeNetwork.isConnected() || !activeNetwork.isAvailable()) {
                    isConnected = false;
                }
            }
        } else {
            if (activeNetwork == null || !activeNetwork.isConnected() || !activeNetwork.isAvailable()) {
                isConnected = false;
            }
        }
        if (isConnected) {
            // The value 2 is passed to StartupTask as given; the offline path skips sign-in
            // entirely.
            util.AppUtils.signInAnonymously(new StartupTask(this, 2));
        } else {
            startDelayedLaunch();

        }
    }

    public final void scheduleReminder(int days) {
        // Builds a one-time NotifyWorker request delayed by the given days, with input data {"id":
        // 1} and the tag "notificationWork".
        OneTimeWorkRequest.Builder workBuilder =
                new OneTimeWorkRequest.Builder(NotifyWorker.class)
                        .setInitialDelay(days, TimeUnit.DAYS);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", 1);
        Data data =
                new Data.Builder().putAll(map).build();

        // Set Input Data
        Data.toByteArrayInternal(data);
        workBuilder.setInputData(data);
        workBuilder.addTag("notificationWork");
        WorkRequest workRequest = workBuilder.build();
        WorkManager.getInstance(this).enqueue(Collections.singletonList(workRequest));
    }

    /**
     * Starts the launch timer with a 2.5 second delay.
     */
    public final void startDelayedLaunch() {
        new SplashTimer(this, 2500L).start();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Only delegates, so the locale set in onCreate is not reapplied on configuration changes.
        super.onConfigurationChanged(newConfig);
    }
}
