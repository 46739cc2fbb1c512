// Stand-in for Firebase Auth: anonymous sign-in succeeds at once with a generated uid; the user is
// kept in memory for the process. The fields the app code reads:
// a = app, e = the auth backend, f = current user, i = tenant id.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzaag;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public final FirebaseApp a;
    public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList c = new CopyOnWriteArrayList();
    public final zzaag e = new zzaag();
    public l9.m_2 f;
    public String i;

    private FirebaseAuth(FirebaseApp app) {
        this.a = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.a != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public l9.m_2 getCurrentUser() {
        return f;
    }
}
