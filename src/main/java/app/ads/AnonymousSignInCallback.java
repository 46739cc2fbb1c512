/*
 * Turns the outcome of a Firebase anonymous sign-in task into a single AuthCallback call: the
 * signed-in user on success, null on failure.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;

public final class AnonymousSignInCallback implements OnSuccessListener, OnFailureListener {
    public final AuthCallback callback;

    public AnonymousSignInCallback(AuthCallback callback) {
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        Log.d("HTTAuth", "signInAnonymously:failure" + e.getMessage());
        // Receivers must handle a null user; the exception itself is only logged.
        this.callback.onAuthenticated(null);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        AuthResult authResult = (AuthResult) result;
        Log.d("HTTAuth", "successsfully authentheticated");
        // The cast requires the result to be a DefaultAuthResult; any other AuthResult type throws
        // ClassCastException here.
        DefaultFirebaseUser user = ((DefaultAuthResult) authResult).user;
        this.callback.onAuthenticated(user);
    }
}
