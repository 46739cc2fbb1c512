/*
 * Checks a hostname against the subject alternative names of an X.509 certificate. verify takes
 * the first peer certificate from the session. matchesCertificate then compares an IP literal
 * exactly against IP entries, or compares any other host against DNS entries through
 * matchHostname, which handles case, trailing dots and a single leading wildcard label. The
 * subject common name is never consulted.
 */
package app.tls;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import util.HostUtils;

/**
 * ワイルドカード証明書に対応した HostnameVerifier の実装です。
 */
public final class HostnameMatcher implements HostnameVerifier {

  public static final HostnameMatcher INSTANCE = new HostnameMatcher();

  /**
   * Returns the string values of entries whose GeneralName tag equals type; in X.509, 2 is a DNS
   * name and 7 an IP address. A certificate without the extension, or one that fails to parse,
   * yields an empty list, and entries that are too short or hold null are skipped.
   */
  public static List getSubjectAltNames(X509Certificate certificate, int type) {
    List result = new ArrayList<>();
    try {
      Collection subjectAltNames = certificate.getSubjectAlternativeNames();
      if (subjectAltNames == null) {
        return Collections.emptyList();
      }
      for (List entry : (Collection<List>) subjectAltNames) {
        if (entry == null || entry.size() < 2) {
          continue;
        }
        Integer altNameType = (Integer) entry.get(0);
        if (altNameType == null) {
          continue;
        }
        if (altNameType != type) {
          continue;
        }
        String altName = (String) entry.get(1);
        if (altName != null) {
          result.add(altName);
        }
      }
      return result;
    } catch (CertificateParsingException ignored) {
      return Collections.emptyList();
    }
  }

  /**
   * IP entries come first, then DNS entries, in a list sized to hold both.
   */
  public static ArrayList getAllNames(X509Certificate certificate) {
    List subjectAltNames = getSubjectAltNames(certificate, 7);
    List dnsAltNames = getSubjectAltNames(certificate, 2);
    ArrayList result = new ArrayList<>(subjectAltNames.size() + dnsAltNames.size());
    result.addAll(subjectAltNames);
    result.addAll(dnsAltNames);
    return result;
  }

  public static boolean matchesCertificate(String hostname, X509Certificate certificate) {
    if (HostUtils.IP_ADDRESS_PATTERN.matcher(hostname).matches()) {
      // IP アドレスは証明書の IP アドレスのエントリと完全一致で比較します。
      List<String> altNames = getSubjectAltNames(certificate, 7);
      for (int i = 0, size = altNames.size(); i < size; i++) {
        if (hostname.equalsIgnoreCase(altNames.get(i))) {
          return true;
        }
      }
      return false;
    }
    hostname = hostname.toLowerCase(Locale.US);
    List<String> altNames = getSubjectAltNames(certificate, 2);
    for (String altName : altNames) {
      if (HostnameMatcher.matchHostname(hostname, altName)) {
        return true;
      }
    }
    return false;
  }

  private static boolean matchHostname(String frameworkHost, String certHost) {
    if (frameworkHost == null
        || frameworkHost.length() == 0
        || frameworkHost.startsWith(".")
        || frameworkHost.endsWith("..")
        || certHost == null
        || certHost.length() == 0
        || certHost.startsWith(".")
        || certHost.endsWith("..")) {
      return false;
    }
    // 末尾にドットを付けて、両方を絶対名として比較します。
    if (!frameworkHost.endsWith(".")) {
      frameworkHost += '.';
    }
    if (!certHost.endsWith(".")) {
      certHost += '.';
    }
    certHost = certHost.toLowerCase(Locale.US);
    // ワイルドカードは「*.」で始まる形式のみ受け付け、先頭の 1 ラベルだけに一致します。
    if (certHost.contains("*")) {
      if (!certHost.startsWith("*.")) {
        return false;
      }
      // 複数のアスタリスクをエラーとして扱う。
      if (certHost.indexOf('*', 1) != -1) {
        return false;
      }
      // The host must be at least as long as the pattern, so the asterisk always stands for at
      // least one character.
      if (frameworkHost.length() < certHost.length()) {
        return false;
      }
      // 「*.」だけのパターンは拒否します。
      if ("*.".equals(certHost)) {
        return false;
      }
      // ワイルドカードより後ろの文字を一致させます。
      String suffix = certHost.substring(1);
      if (!frameworkHost.endsWith(suffix)) {
        return false;
      }
      // ワイルドカードに当たる部分にドットが含まれていないことを確認します。
      int suffixStartIndexInHost = frameworkHost.length() - suffix.length();
      if (suffixStartIndexInHost <= 0) {
        return true;
      }
      int recentDotIndex = frameworkHost.lastIndexOf('.', suffixStartIndexInHost - 1);
      if (recentDotIndex == -1) {
        return true;
      }
      return false;
    }
    // 証明書ホストとフレームワークのホストは完全に等しい必要があります。
    return frameworkHost.equals(certHost);
  }

  @Override public final boolean verify(String host, SSLSession session) {
    try {
      Certificate[] certificates = session.getPeerCertificates();
      // Only the first peer certificate is checked. An unverified peer makes getPeerCertificates
      // throw SSLPeerUnverifiedException, an SSLException, which is turned into false.
      return matchesCertificate(host, (X509Certificate) certificates[0]);
    } catch (SSLException e) {
      return false;
    }
  }
}
