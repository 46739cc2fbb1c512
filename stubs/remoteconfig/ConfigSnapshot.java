// Stand-in for Firebase Remote Config's ConfigContainer.
package remoteconfig;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigSnapshot {
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    public Date fetchTime = new Date(0);
    public JSONObject configs = new JSONObject();

    public ConfigSnapshot() {
    }

    /**
     * Other arguments dropped, unlike Firebase's ConfigContainer.
     */
    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata,
            long templateVersion, JSONArray rolloutMetadata) throws JSONException {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }
}
