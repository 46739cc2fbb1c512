// Stand-in for Firebase Instance ID: no tokens are cached or fetched.
package com.google.firebase.iid;

import iid.CachedToken;

public class FirebaseInstanceId {
    public Object app;
    public boolean syncScheduledOrRunning;

    public static void checkRequiredFirebaseOptions(Object app) {
    }

    /**
     * Always null here; the real class returns the cached token when one is stored.
     */
    public CachedToken getTokenWithoutTriggeringSync(String senderId, String scope) {
        return null;
    }

    public boolean tokenNeedsRefresh(CachedToken token) {
        return token == null;
    }

    public void syncWithDelaySecondsInternal(long delaySeconds) {
    }
}
