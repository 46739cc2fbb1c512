/*
 * Builds a certificate path from the server's first certificate up to a certificate known to the
 * anchors lookup, using the other presented certificates only as intermediates. findVerifiedChain
 * takes the last certificate in the path and asks anchors for a trusted issuer. If none is found,
 * it searches the unused presented certificates with matchCheck, which needs both an
 * issuer/subject name match and a valid signature. equals and hashCode depend only on anchors.
 */
package app.tls;

import certs.ChainCleaner;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * 信頼できる証明書を基に証明書チェーン（Chain of Trust）を構築するコンポーネントです。
 */
public final class CertificateChainBuilder extends ChainCleaner {
  public final IssuerLookup anchors;

  /**
   * anchors を指定して新しいインスタンスを構築します。
   */
  public CertificateChainBuilder(IssuerLookup anchors) {
    this.anchors = anchors;
  }

  /**
   * サーバーが提示した証明書から、信頼できる証明書で終わるチェーンを構築して返します。
   * 信頼できる証明書に到達できない場合、またはチェーンが長すぎる場合は例外を投げます。
   */
  @Override public List findVerifiedChain(String hostname, List chain)
      throws SSLPeerUnverifiedException {
    // 先頭の証明書から始め、残りの証明書を中間証明書の候補とします
    Deque<X509Certificate> cleanedChain = new ArrayDeque<>(chain);
    List<X509Certificate> attributes = new ArrayList<>();
    // An empty chain makes removeFirst throw NoSuchElementException before any checks run.
    attributes.add(cleanedChain.removeFirst());
    boolean trustRootCertificate = false;
    for (int i = 0; i < 9; i++) {
      X509Certificate toVerify = attributes.get(attributes.size() - 1);
      // 既知の信頼できる証明書との一致を試みる。
      X509Certificate trustedAnchor = anchors.findIssuer(toVerify);
      if (trustedAnchor != null) {
        if (attributes.size() > 1 || !toVerify.equals(trustedAnchor)) {
          attributes.add(trustedAnchor);
        }
        // 自己署名のルート証明書に到達したらチェーンは完成です。
        boolean foundRoot = false;
        if (trustedAnchor.getIssuerDN().equals(trustedAnchor.getSubjectDN())) {
          try {
            trustedAnchor.verify(trustedAnchor.getPublicKey());
            foundRoot = true;
          } catch (GeneralSecurityException ignored) {
          }
        }
        if (foundRoot) {
          return attributes;
        }
        // A trusted certificate that is not self-signed still counts. The next pass tries to
        // extend past it, and if nothing more is found, the path built so far is returned.
        trustRootCertificate = true;
      } else {
        // チェーン内の残りの証明書から次の証明書を見つけるのを試みる。
        boolean foundIntermediate = false;
        for (X509Certificate caCert : cleanedChain) {
          if (!this.matchCheck(toVerify, caCert)) {
            continue;
          }
          foundIntermediate = true;
          // Removing during the for-each is followed at once by break, so the deque's iterator is
          // never advanced after the change.
          cleanedChain.remove(caCert);
          // 中間証明書としてチェーンに追加します。
          attributes.add(caCert);
          break;
        }
        // 次の証明書が見つからない場合、信頼できる証明書に到達済みならそのチェーンを返します。
        if (!foundIntermediate) {
          if (trustRootCertificate) {
            return attributes;
          }
          throw new SSLPeerUnverifiedException(
              "Failed to find a trusted cert that signed " + toVerify);
        }
      }
    }
    throw new SSLPeerUnverifiedException("Certificate chain too long: " + attributes);
  }

  /**
   * child が parent によって署名されているかを確認します。
   */
  private boolean matchCheck(X509Certificate child, X509Certificate parent) {
    // 親によって署名された子の DN を確認します。
    if (!child.getIssuerDN().equals(parent.getSubjectDN())) {
      return false;
    }
    try {
      child.verify(parent.getPublicKey());
      return true;
    } catch (GeneralSecurityException e) {
      return false;
    }
  }

  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    return other instanceof CertificateChainBuilder
        && ((CertificateChainBuilder) other).anchors.equals(this.anchors);
  }

  @Override public int hashCode() {
    return this.anchors.hashCode();
  }
}
