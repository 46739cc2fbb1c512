// Stand-in for Firebase Remote Config's ConfigMetadataClient: settings kept in SharedPreferences.
package configdata;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class ConfigMetadata {
    public final SharedPreferences prefs;

    public ConfigMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
    }

    public void setLastSuccessfulFetchTime(long timeMillis) {
        prefs.edit().putLong("last_fetch_time_in_millis", timeMillis).commit();
    }
}
