// Stand-in for Firebase Auth's AuthResult implementation (zzr): a = the user.
package m9;

public class d0_2 implements l9.d_2 {
    public final d_2 a;

    public d0_2(d_2 user) {
        this.a = user;
    }

    @Override
    public l9.m_2 getUser() {
        return a;
    }
}
