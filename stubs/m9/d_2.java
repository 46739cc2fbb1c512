// Stand-in for Firebase Auth's FirebaseUser implementation (zzx):
// b = user info, x = the flag signInAnonymously clears for a returning user.
package m9;

public class d_2 extends l9.m_2 {
    public final UserInfo b;
    public final boolean anonymous;
    public boolean x;

    public d_2(UserInfo info, boolean anonymous) {
        this.b = info;
        this.anonymous = anonymous;
        this.x = true;
    }

    @Override
    public String getUid() {
        return b.b;
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }
}
