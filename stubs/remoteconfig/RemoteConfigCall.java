// Stand-in for Firebase Remote Config calls chosen by kind; kind 2 is the setConfigSettingsAsync
// body: it stores the settings in the config metadata.
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

public class RemoteConfigCall implements Callable<Void> {
    public final int kind;
    public final Object target;
    public final Object value;

    public RemoteConfigCall(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public Void call() {
        switch (kind) {
            case 2:
                ((FirebaseRemoteConfig) target).fetchHandler.metadata.setConfigSettings((FirebaseRemoteConfigSettings) value);
                return null;
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
