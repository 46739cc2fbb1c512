// Stand-in for Firebase Auth's AuthResult.
package l9;

public interface d_2 {
    m_2 getUser();
}
