package flags;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Locale;

/**
 * Feature switches read from Remote Config under the lower-case name of each flag.
 */
public enum FeatureFlag {
    ENABLE_REWARDS,
    USE_BIGGER_BANNER_IN_TEXT_ACTIVITY,
    USE_CUSTOM_HEIGHT_BANNER_FOR_TEXT_EXTRACT;

    public final boolean getValue() {
        // ENABLE_REWARDS is read under the key "enable_rewards"; Locale.ROOT keeps the
        // lower-casing the same in every device language.
        return FirebaseRemoteConfig.getInstance().getBoolean(name().toLowerCase(Locale.ROOT));
    }

    public final boolean isEnabled() {
        return getValue();
    }
}
