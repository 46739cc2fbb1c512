package app.correction;

import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.AppPrefs;
import app.licenses.ServiceCallback;
import core.CallbackHolder;

/**
 * Smart correction of the text shown in TextExtractActivity. The answer reaches the activity
 * through its ResultCallback (ServiceCallback kind 17).
 */
public final class CorrectionTask {
    public final TextExtractActivity activity;

    public CorrectionTask(TextExtractActivity activity) {
        this.activity = activity;
    }

    /**
     * The same gate as AppUtils.requestSmartCorrection: the title switch when
     * generate_title_configurable is on, the enable_magic_tool flag otherwise.
     */
    public final boolean isEnabled() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        if (config.getBoolean("generate_title_configurable")) {
            // When GENERATE_TITLE was never stored, it defaults to enable_magic_tool.
            // isAutoTitleAllowed must also hold for correction to run.
            return AppPrefs.preferences.getBoolean("GENERATE_TITLE", config.getBoolean("enable_magic_tool"))
                    && AppPrefs.isAutoTitleAllowed();
        }
        return config.getBoolean("enable_magic_tool");
    }

    public final void correct(String text) {
        // As kind 17, the ServiceCallback treats its target as this TextExtractActivity, and its
        // onResult and onFailure update that activity.
        util.AppUtils.requestSmartCorrection(text, new CallbackHolder(this, new ServiceCallback(activity, 17), 17));
    }
}
