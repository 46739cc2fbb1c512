// Stand-in for Firebase Auth's backend client: anonymous sign-in succeeds at once with a generated uid.
package com.google.android.gms.internal.firebase_auth_api;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.DefaultUserInfo;
import com.google.firebase.auth.internal.SignInResultCallback;

import java.util.UUID;

public class AuthApiClient {
    /** Makes a new anonymous user, hands it to the callback and answers with its AuthResult. */
    public Task<AuthResult> signInAnonymously(FirebaseApp app, SignInResultCallback callback, String tenantId) {
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        DefaultFirebaseUser user = new DefaultFirebaseUser(new DefaultUserInfo(uid), true);
        Log.d("FirebaseAuth", "signInAnonymously: signed in locally as " + uid);
        callback.onSignedIn(user);
        return Tasks.forResult(new DefaultAuthResult(user));
    }
}
