// Stand-in for Firebase's component runtime: it hands out the Remote Config fetch handler of the FirebaseRemoteConfig stand-in.
package components;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import config.ConfigComponent;

public final class AppComponents {
    private static final AppComponents INSTANCE = new AppComponents();

    private AppComponents() {
    }

    public static AppComponents getInstance() {
        return INSTANCE;
    }

    public Object get(Class<?> type) {
        if (type == ConfigComponent.class) {
            return FirebaseRemoteConfig.getInstance().fetchHandler;
        }
        throw new IllegalArgumentException("No component for " + type.getName());
    }
}
