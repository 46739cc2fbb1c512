// Stand-in for Firebase Auth's stored user info (zzt): b = uid.
package m9;

public class UserInfo {
    public final String b;

    public UserInfo(String uid) {
        this.b = uid;
    }
}
