// Stand-in for Firebase Auth's stored user info: the uid.
package com.google.firebase.auth.internal;

public class DefaultUserInfo {
    public final String uid;

    public DefaultUserInfo(String uid) {
        this.uid = uid;
    }
}
