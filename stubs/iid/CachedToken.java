// Stand-in for FirebaseInstanceId's Store.Token under the decompiler's name.
package iid;

public class CachedToken {
    public static int code;

    public String token;
}
