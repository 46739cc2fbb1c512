/*
 * Indexes trusted certificates by subject name, so findIssuer can find, for a given certificate, a
 * trusted certificate whose public key verifies its signature. Certificates that share a subject
 * are kept together in insertion order, and equal certificates collapse into one set entry.
 */
package app.tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * 証明書発行者インデックス
 */
public final class IssuerIndex implements IssuerLookup {

  /**
   * サブジェクトごとの信頼する証明書
   */
  public final LinkedHashMap bySubject = new LinkedHashMap<>();

  /**
   * 構築
   *
   * @param trustedCertificates　信頼する証明書
   */
  public IssuerIndex(X509Certificate... trustedCertificates) {
    for (X509Certificate certificate : trustedCertificates) {
      X500Principal subject = certificate.getSubjectX500Principal();
      Set entry = (Set) bySubject.get(subject);
      if (entry == null) {
        entry = new LinkedHashSet<>(1);
        bySubject.put(subject, entry);
      }
      entry.add(certificate);
    }
  }

  @Override
  public final X509Certificate findIssuer(X509Certificate cert) {
    X500Principal issuer = cert.getIssuerX500Principal();
    Set subjectEntries = (Set) bySubject.get(issuer);
    if (subjectEntries == null) {
      return null;
    }
    // Candidates are tried in the order they were given. Any verification exception, not only a
    // bad signature, moves on to the next candidate, and null means none of them signed cert.
    for (X509Certificate caCert : (Set<X509Certificate>) subjectEntries) {
      PublicKey publicKey = caCert.getPublicKey();
      try {
        cert.verify(publicKey);
        return caCert;
      } catch (Exception ignored) {
      }
    }
    return null;
  }

  /**
   * 比較
   */
  @Override public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    return other instanceof IssuerIndex && ((IssuerIndex) other).bySubject.equals(this.bySubject);
  }

  @Override
  public final int hashCode() {
    return this.bySubject.hashCode();
  }

}
