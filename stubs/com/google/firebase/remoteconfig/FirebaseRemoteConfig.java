// Stand-in for Firebase Remote Config: no server; values come from the activated config, which a
// fetch leaves without server values, and otherwise from the defaults the app sets
// (res/xml/remote_config_defaults.xml, read in MyApp).
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import configdata.ConfigFetcher;
import configdata.ConfigMetadata;
import remoteconfig.ConfigSnapshot;

public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firebase-remote-config");
        thread.setDaemon(true);
        return thread;
    });

    private static FirebaseRemoteConfig instance;

    public final Context context;
    public final Executor executor = BACKGROUND;
    public final ConfigCacheClient defaultsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedCache = new ConfigCacheClient();
    public final ConfigCacheClient fetchedCache = new ConfigCacheClient();
    public final ConfigFetcher fetchHandler;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        ConfigMetadata metadata = new ConfigMetadata(
                context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
        this.fetchHandler = new ConfigFetcher(metadata, fetchedCache, executor);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != context) {
            instance = new FirebaseRemoteConfig(context);
        }
        return instance;
    }

    public Task<Boolean> activate() {
        ConfigSnapshot fetched = fetchedCache.getBlocking();
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        // Activates whenever a fetched snapshot exists; the real activate gives false when that
        // fetch was already activated.
        return activatedCache.put(fetched).continueWith(executor, task -> task.isSuccessful());
    }

    private String value(String key) {
        String activated = valueIn(activatedCache, key);
        return activated != null ? activated : valueIn(defaultsCache, key);
    }

    private static String valueIn(ConfigCacheClient cache, String key) {
        ConfigSnapshot snapshot = cache.getBlocking();
        if (snapshot == null || snapshot.configs == null || !snapshot.configs.has(key)) {
            return null;
        }
        return snapshot.configs.optString(key, null);
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        if (value != null) {
            if (TRUE_REGEX.matcher(value).matches()) {
                return true;
            }
            if (FALSE_REGEX.matcher(value).matches()) {
                return false;
            }
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        String value = value(key);
        if (value != null) {
            try {
                return Long.valueOf(value);
            } catch (NumberFormatException ignored) {
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }
}
