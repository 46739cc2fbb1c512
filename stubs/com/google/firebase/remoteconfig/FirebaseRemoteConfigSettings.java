// Stand-in for FirebaseRemoteConfigSettings (and its Builder): the fetch timeout and the minimum
// fetch interval, in seconds.
package com.google.firebase.remoteconfig;

import configdata.ConfigFetcher;

public class FirebaseRemoteConfigSettings {
    public long fetchTimeoutInSeconds = 60L;
    public long minimumFetchIntervalInSeconds = ConfigFetcher.DEFAULT_MIN_FETCH_INTERVAL;

    public FirebaseRemoteConfigSettings() {
    }

    public FirebaseRemoteConfigSettings(FirebaseRemoteConfigSettings builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
