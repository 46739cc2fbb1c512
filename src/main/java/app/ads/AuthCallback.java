package app.ads;

public interface AuthCallback {
    /**
     * user is null when anonymous sign-in failed.
     */
    void onAuthenticated(l9.m_2 user);
}
