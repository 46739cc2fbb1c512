// Stand-in for Firebase Remote Config's ConfigMetadataClient: settings kept in SharedPreferences.
package configdata;

import android.content.SharedPreferences;

import androidx.emoji2.text.v_2;

public class ConfigMetadata {
    public final SharedPreferences prefs;

    public ConfigMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setConfigSettings(v_2 settings) {
        prefs.edit()
                .putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b)
                .commit();
    }

    public void setLastSuccessfulFetchTime(long timeMillis) {
        prefs.edit().putLong("last_fetch_time_in_millis", timeMillis).commit();
    }
}
