// Stand-in for Firebase Remote Config's fetch continuation: the fetch
// reaches no server, so it stores a snapshot without server values as the fetched config.
package fetch;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Map;

import configdata.ConfigFetcher;
import remoteconfig.ConfigSnapshot;

public class FetchContinuation implements Continuation<ConfigSnapshot, Task<ConfigSnapshot>> {
    public final ConfigFetcher fetcher;
    public final long minimumFetchIntervalSeconds;
    public final Map<String, String> headers;

    public FetchContinuation(ConfigFetcher fetcher, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigSnapshot> then(Task<ConfigSnapshot> cachedTask) throws JSONException {
        // Interval and cached task are ignored; Firebase reuses a fetch younger than the interval.
        Date now = new Date();
        Log.d("FirebaseRemoteConfig", "Fetch (" + headers.get("X-Firebase-RC-Fetch-Type")
                + "): no Remote Config server in this build, no server values.");
        fetcher.metadata.setLastSuccessfulFetchTime(now.getTime());
        ConfigSnapshot fetched = new ConfigSnapshot(new JSONObject(), now, new JSONArray(), new JSONObject(), 0L,
                new JSONArray());
        return fetcher.fetchedCache.put(fetched);
    }
}
