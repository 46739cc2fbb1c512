package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.dorneza.handwriting.to.text.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The app's preferences: one SharedPreferences (the default one, which the settings screen also
 * writes), reached through the static fields below. Callers use four names for that one object.
 * getInstance must run once before the static readers are used.
 */
public class AppPrefs {
    public static AppPrefs instance;
    public static Context appContext;

    public static SharedPreferences prefs;
    public static SharedPreferences preferences;
    public static SharedPreferences sharedPrefs;
    public static SharedPreferences sharedPreferences;

    public static final String PREMIUM = "IS_PREMIUM";
    public static final String NUMBER_OF_TEXT_EXTRACT = "NUMBER_OF_TEXT_EXTRACT";
    public static final String TOTAL_GIFT_SCANS = "TOTAL_GIFT_SCANS";
    public static final String USED_GIFT_SCANS = "USED_GIFT_SCANS";
    public static final String TOTAL_AWARDED_SCANS = "TOTAL_AWARDED_SCANS";
    public static final String REWARDED_AD_SCAN = "REWARDED_AD_SCAN";
    public static final String UNLOCKED_SCAN = "UNLOCKED_SCAN";
    public static final String NUMBER_OF_APP_USE = "nau";
    public static final String DEVICE_ID = "DEVICE_ID_IMEI";
    public static final String REVIEW_DIALOG = "IS_REVIEW_DIALOG";
    public static final String REVIEW_TIME = "CURRENT_REVIEW_TIME";

    public static synchronized AppPrefs getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context rebuilds the instance and points all four fields at the
        // same default SharedPreferences, so a write through one name is seen through the others.
        if (instance == null || appContext != app) {
            appContext = app;
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(app);
            prefs = shared;
            preferences = shared;
            sharedPrefs = shared;
            sharedPreferences = shared;
            instance = new AppPrefs();
        }
        return instance;
    }

    public static AppPrefs get(Context context) {
        return getInstance(context);
    }

    public static AppPrefs selectedPrefs(Context context) {
        return getInstance(context);
    }

    // premium (the lifetime purchase); it also means no ads and no scan limit

    public static boolean isPremium() {
        // Static readers use sharedPrefs directly. Until getInstance has run it is null, and this
        // throws NullPointerException.
        return sharedPrefs.getBoolean(PREMIUM, false);
    }

    public static boolean isAdFree() {
        return isPremium();
    }

    public static boolean isSubscribed() {
        return isPremium();
    }

    public boolean isPurchased() {
        return isPremium();
    }

    public void setPremium(boolean premium) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        sharedPrefs.edit().putBoolean(PREMIUM, premium).apply();
    }

    // scans: free users have gift scans; a watched rewarded ad, or an unlock when no ad could be
    // shown, pays for one more scan

    public int getTotalGiftScans() {
        return sharedPrefs.getInt(TOTAL_GIFT_SCANS, 0);
    }

    public void setTotalGiftScans(int total) {
        sharedPrefs.edit().putInt(TOTAL_GIFT_SCANS, total).apply();
    }

    public int getUsedGiftScans() {
        return sharedPrefs.getInt(USED_GIFT_SCANS, 0);
    }

    public int getUsedGiftScanNumbers() {
        return getUsedGiftScans();
    }

    public int getScanLimit() {
        return getTotalGiftScans();
    }

    public int getUsedScans() {
        return getUsedGiftScans();
    }

    public int getTotalAwardedScans() {
        return sharedPrefs.getInt(TOTAL_AWARDED_SCANS, 0);
    }

    public static boolean hasFreeScans() {
        // Both counts default to 0, so a user with nothing stored has no free scans. With 3 used
        // of 3, this is also false.
        return sharedPrefs.getInt(USED_GIFT_SCANS, 0) < sharedPrefs.getInt(TOTAL_GIFT_SCANS, 0);
    }

    /**
     * True when a free user may scan without watching another ad: a reward is waiting or gift
     * scans are left.
     */
    public boolean isRewardAdWatched() {
        return sharedPrefs.getBoolean(REWARDED_AD_SCAN, false) || hasFreeScans();
    }

    public static void setRewardedAdScan(boolean rewarded) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(REWARDED_AD_SCAN, rewarded);
        if (rewarded) {
            // Each true call adds one awarded scan, even when a reward was already waiting. False
            // clears the flag without lowering the total.
            editor.putInt(TOTAL_AWARDED_SCANS, sharedPrefs.getInt(TOTAL_AWARDED_SCANS, 0) + 1);
        }
        editor.apply();
    }

    public static void setUnlocked(boolean unlocked) {
        sharedPrefs.edit().putBoolean(UNLOCKED_SCAN, unlocked).apply();
    }

    public static boolean hasScansAvailable() {
        // Unlike isRewardAdWatched, this also counts premium and a pending unlock.
        return isPremium() || hasFreeScans() || sharedPrefs.getBoolean(REWARDED_AD_SCAN, false)
                || sharedPrefs.getBoolean(UNLOCKED_SCAN, false);
    }

    /**
     * Title generation and smart correction run for every extracted scan: the scan was paid for
     * (readValue) before they are asked for.
     */
    public static boolean isAutoTitleAllowed() {
        return true;
    }

    /**
     * Counts one finished text extract and, for a free user, uses up what paid for it: the reward
     * or unlock first, else one gift scan.
     */
    public static void readValue() {
        // Current values are read from sharedPrefs, not from the editor, and all changes land
        // together in one apply.
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // The extract count grows for premium users too.
        editor.putInt(NUMBER_OF_TEXT_EXTRACT, sharedPrefs.getInt(NUMBER_OF_TEXT_EXTRACT, 0) + 1);
        if (!isPremium()) {
            // Exactly one payment is spent per extract, in the order reward, unlock, gift scan.
            // Used gift scans grow without a check against the total.
            if (sharedPrefs.getBoolean(REWARDED_AD_SCAN, false)) {
                editor.putBoolean(REWARDED_AD_SCAN, false);
            } else if (sharedPrefs.getBoolean(UNLOCKED_SCAN, false)) {
                editor.putBoolean(UNLOCKED_SCAN, false);
            } else {
                editor.putInt(USED_GIFT_SCANS, sharedPrefs.getInt(USED_GIFT_SCANS, 0) + 1);
            }
        }
        editor.apply();
    }

    public static int getTextExtractCount() {
        return sharedPrefs.getInt(NUMBER_OF_TEXT_EXTRACT, 0);
    }

    public static int getNumberOfTextExtract() {
        return getTextExtractCount();
    }

    // app use, ids

    public void increaseNumerOfAppUse() {
        sharedPrefs.edit().putInt(NUMBER_OF_APP_USE, sharedPrefs.getInt(NUMBER_OF_APP_USE, 0) + 1).apply();
    }

    public String getIMEINumber() {
        // Null when no id was ever stored.
        return sharedPrefs.getString(DEVICE_ID, null);
    }

    /** The signed-in (anonymous) Firebase user's uid; null when nobody is signed in. */
    public String getUserId() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null ? null : user.getUid();
    }

    public static String getAdUnitId() {
        // Reads through appContext, so getInstance must have run first.
        return appContext.getString(R.string.native_unit_id);
    }

    // review prompt: due again 30 days after the last one (SplashActivity sets IS_REVIEW_DIALOG)

    /** Starts the 30-day review clock on the first launch. */
    public static void refreshReviewState() {
        // Later launches keep the first stored time.
        if (!sharedPrefs.contains(REVIEW_TIME)) {
            sharedPrefs.edit().putLong(REVIEW_TIME, System.currentTimeMillis()).apply();
        }
    }

    /** Records that the review prompt is shown now, so it is not due again for 30 days. */
    public void setFlagForReviewDialog() {
        // The time and the flag change in one edit, so they are applied together.
        sharedPrefs.edit()
                .putLong(REVIEW_TIME, System.currentTimeMillis())
                .putBoolean(REVIEW_DIALOG, false)
                .apply();
    }
}
