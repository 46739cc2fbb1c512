// Stand-in for Firebase Installations' InstallationTokenResult under the decompiler's name.
package authtoken;

public class AuthToken {
    public String token;
}
