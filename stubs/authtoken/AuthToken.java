// Stand-in for Firebase Installations' InstallationTokenResult.
package authtoken;

public class AuthToken {
    public String token;
}
