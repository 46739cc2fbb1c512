// Stand-in for Firebase Auth's FirebaseUser implementation: its user info, and the new-user flag
// that signInAnonymously clears for a returning user.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class DefaultFirebaseUser extends FirebaseUser {
    public final DefaultUserInfo userInfo;
    public final boolean anonymous;
    public boolean newUser;

    public DefaultFirebaseUser(DefaultUserInfo info, boolean anonymous) {
        this.userInfo = info;
        this.anonymous = anonymous;
        this.newUser = true;
    }

    @Override
    public String getUid() {
        return userInfo.uid;
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }
}
