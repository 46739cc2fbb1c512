// Stand-in for Firebase Auth's FirebaseUser (e() = isAnonymous()).
package l9;

public abstract class m_2 {
    public abstract String getUid();

    public abstract boolean isAnonymous();

    public boolean e() {
        return isAnonymous();
    }
}
