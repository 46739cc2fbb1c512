// Stand-in for FirebaseRemoteConfig's activation continuation.
package configupdate;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class ActivationResult implements Continuation {
    public final ConfigActivator activator;

    public ActivationResult(ConfigActivator activator) {
        this.activator = activator;
    }

    @Override
    public Object then(Task task) {
        return task.isSuccessful();
    }
}
