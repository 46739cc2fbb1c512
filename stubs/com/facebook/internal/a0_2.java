// Stand-in for Firebase calls chosen by kind; kind 2 is Firebase Remote Config's
// setConfigSettingsAsync body: it stores the settings in the config metadata.
package com.facebook.internal;

import androidx.emoji2.text.v_2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public class a0_2 implements Callable<Void> {
    public final int kind;
    public final Object target;
    public final Object value;

    public a0_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public Void call() {
        switch (kind) {
            case 2:
                ((FirebaseRemoteConfig) target).fetchHandler.metadata.setConfigSettings((v_2) value);
                return null;
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
