/*
 * Receives a sign-in outcome; AnonymousSignInCallback passes null on failure.
 */
package app.ads;

public interface AuthCallback {
    void onAuthenticated(com.google.firebase.auth.FirebaseUser user);
}
