// Stand-in for FirebaseInstanceId's Store.Token.
package iid;

public class CachedToken {
    public static int code;

    public String token;
}
