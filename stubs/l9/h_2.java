// Stand-in for Firebase Auth's sign-in result callback: makes the signed-in user current.
package l9;

import com.google.firebase.auth.FirebaseAuth;

public class h_2 {
    public final FirebaseAuth auth;

    public h_2(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void a(m_2 user) {
        auth.f = user;
    }
}
