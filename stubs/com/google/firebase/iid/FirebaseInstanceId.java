// Stand-in for Firebase Instance ID: no tokens are cached or fetched.
package com.google.firebase.iid;

import iid.CachedToken;

public class FirebaseInstanceId {
    public Object b;
    public boolean g;

    public static void c(Object app) {
    }

    public CachedToken e(String senderId, String scope) {
        return null;
    }

    public boolean i(CachedToken token) {
        return token == null;
    }

    public void h(long delaySeconds) {
    }
}
