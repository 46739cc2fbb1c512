// Stand-in for Firebase Auth's sign-in result callback: makes the signed-in user current.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class SignInResultCallback {
    public final FirebaseAuth auth;

    public SignInResultCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void onSignedIn(FirebaseUser user) {
        auth.currentUser = user;
    }
}
