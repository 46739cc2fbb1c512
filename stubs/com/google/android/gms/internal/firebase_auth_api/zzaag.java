// Stand-in for Firebase Auth's backend client: anonymous sign-in succeeds at once with a generated uid.
package com.google.android.gms.internal.firebase_auth_api;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

import m9.UserInfo;
import m9.d0_2;
import m9.d_2;

public class zzaag {
    /** signInAnonymously: makes a new anonymous user, hands it to the callback and answers with its AuthResult. */
    public Task<l9.d_2> zza(FirebaseApp app, l9.h_2 callback, String tenantId) {
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        d_2 user = new d_2(new UserInfo(uid), true);
        Log.d("FirebaseAuth", "signInAnonymously: signed in locally as " + uid);
        callback.a(user);
        return Tasks.forResult(new d0_2(user));
    }
}
