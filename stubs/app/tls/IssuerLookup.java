// Stand-in for OkHttp's TrustRootIndex.
package app.tls;

import java.security.cert.X509Certificate;

public interface IssuerLookup {
    X509Certificate findIssuer(X509Certificate cert);
}
