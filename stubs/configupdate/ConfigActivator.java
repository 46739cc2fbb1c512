// Stand-in for FirebaseRemoteConfig's activation state.
package configupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import remoteconfig.ConfigSnapshot;

public class ConfigActivator {
    public final ConfigStore activatedConfigs = new ConfigStore();
    public Executor executor = Runnable::run;

    public static class ConfigStore {
        public ConfigSnapshot current;

        public Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
            current = snapshot;
            return Tasks.forResult(snapshot);
        }
    }
}
