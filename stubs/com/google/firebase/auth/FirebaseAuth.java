// Stand-in for Firebase Auth: anonymous sign-in succeeds at once with a generated uid; the user is
// kept in memory for the process. The app code reads the fields below.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.AuthApiClient;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public final FirebaseApp app;
    public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList c = new CopyOnWriteArrayList();
    public final AuthApiClient backend = new AuthApiClient();
    public FirebaseUser currentUser;
    public String tenantId;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        // A new FirebaseApp gives a new FirebaseAuth with no current user.
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
