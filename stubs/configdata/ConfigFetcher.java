// Stand-in for Firebase Remote Config's ConfigFetchHandler: there is no server, so a fetch brings no values.
package configdata;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigFetcher {
    public static final long DEFAULT_MIN_FETCH_INTERVAL = 43200L;
    public static final Object LOCK = new Object();

    public final ConfigMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCacheClient fetchedCache;
    public final Executor executor;

    public ConfigFetcher(ConfigMetadata metadata, ConfigCacheClient fetchedCache, Executor executor) {
        this.metadata = metadata;
        this.fetchedCache = fetchedCache;
        this.executor = executor;
    }

    /** A fetch, forced or not: there is no server, so it completes at once with no values. */
    public Task<Void> fetch(boolean force) {
        // The argument is ignored here; the real handler skips a fetch made within the minimum
        // interval.
        return Tasks.forResult(null);
    }
}
