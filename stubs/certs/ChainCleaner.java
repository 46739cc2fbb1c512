// Stand-in for OkHttp's CertificateChainCleaner.
package certs;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class ChainCleaner {
    public abstract List findVerifiedChain(String hostname, List chain) throws SSLPeerUnverifiedException;
}
