// Stand-in for Firebase Remote Config's fetchAndActivate step: activates the fetched config.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ActivateTask implements SuccessContinuation {
    public final FirebaseRemoteConfig remoteConfig;

    public ActivateTask(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object unused) {
        return remoteConfig.activate();
    }
}
