// Stand-in for Firebase Remote Config's ConfigCacheClient: an in-memory holder of one ConfigSnapshot.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import remoteconfig.ConfigSnapshot;

public class ConfigCacheClient {
    private volatile ConfigSnapshot current;

    /**
     * Kept only in memory; the real client also writes each snapshot to a file.
     */
    public Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
        current = snapshot;
        return Tasks.forResult(snapshot);
    }

    public Task<ConfigSnapshot> get() {
        return Tasks.forResult(current);
    }

    public ConfigSnapshot getBlocking() {
        return current;
    }
}
