/*
 * Picks the first TLS spec in a list that a given SSL socket can use, narrows its cipher suites
 * and protocol versions to those the socket has enabled, and applies them to the socket.
 * nextModeIndex carries the scan position between calls, so repeated calls on one selector walk
 * forward through the list. hasCompatibleSpecAfter records whether a later spec would still fit. A
 * selector built around a ServiceLogger instead serves only the log methods, which forward the
 * three state fields with each message.
 */
package app.imagecrop;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

import connection.CipherSuiteOrder;
import connection.TlsSpec;
import app.parcel.ServiceLogger;
import ordering.NameComparator;
import spec.TlsSpecBuilder;
import util.ArrayUtils;

public final class ConnectionSpecSelector {
    /**
     * Either a List of TlsSpec, which selectConnectionSpec reads, or a ServiceLogger, which the
     * log methods read; using the wrong kind fails with ClassCastException.
     */
    public final Object connectionSpecs;
    public boolean hasCompatibleSpecAfter;
    public boolean isFallback;
    /**
     * Index of the next spec to try. It starts at 0 and only moves forward, to just past each spec
     * chosen.
     */
    public int nextModeIndex = 0;

    /**
     * Used when {@code connectionSpecs} is a {@link ServiceLogger} for the log methods.
     */
    public ConnectionSpecSelector(Object connectionSpecs, int nextModeIndex, boolean hasCompatibleSpecAfter, boolean isFallback) {
        this.connectionSpecs = connectionSpecs;
        this.nextModeIndex = nextModeIndex;
        this.hasCompatibleSpecAfter = hasCompatibleSpecAfter;
        this.isFallback = isFallback;
    }

    /**
     * Leaves nextModeIndex at 0 and both flags false, so the first call scans from the start of
     * the list.
     */
    public ConnectionSpecSelector(List list) {
        this.connectionSpecs = list;
    }

    public final TlsSpec selectConnectionSpec(SSLSocket sSLSocket) throws UnknownServiceException {
        TlsSpec connectionSpec = null;

        List list = (List) connectionSpecs;
        boolean selected = false;
        int size = list.size();

        int index;
        // Example: for specs [A, B, C] with nextModeIndex 0, where A is not compatible and B is, B
        // is chosen and nextModeIndex becomes 2, so the next call starts at C.
        for (index = this.nextModeIndex; index < size; ++index) {
            connectionSpec = (TlsSpec) list.get(index);
            if (connectionSpec.isCompatible(sSLSocket)) {
                this.nextModeIndex = index + 1;
                selected = true;
                break;
            }
        }

        // When no spec from nextModeIndex onward fits, the state fields stay unchanged. The
        // message lists the specs and the socket's enabled protocols.
        if (!selected) {
            StringBuilder sb2 = new StringBuilder("Unable to find acceptable protocols. isFallback=");
            sb2.append(this.isFallback);
            sb2.append(", modes=");
            sb2.append(list);
            sb2.append(", supported protocols=");
            sb2.append(Arrays.toString(sSLSocket.getEnabledProtocols()));

            throw new UnknownServiceException(sb2.toString());

        }

        // Scans only the specs after the chosen one. hasCompatibleSpecAfter ends true if at least
        // one of them also fits this socket.
        index =this.nextModeIndex;
        this.hasCompatibleSpecAfter = false;

        while (true) {
            if (index >= list.size()) {
                break;
            }
            if (((TlsSpec) list.get(index)).isCompatible(sSLSocket)) {
                this.hasCompatibleSpecAfter = true;
                break;
            }
            ++index;
        }

        boolean isFallback = this.isFallback;

        String[] cipherSuites = connectionSpec.cipherSuites;
        // A null list in the spec means no restriction, so the socket's current enabled set is
        // kept; otherwise only entries present in both lists remain.
        if (cipherSuites != null) {
            cipherSuites = ArrayUtils.intersect(CipherSuiteOrder.BY_NAME, sSLSocket.getEnabledCipherSuites(), cipherSuites);
        } else {
            cipherSuites = sSLSocket.getEnabledCipherSuites();
        }

        String[] tlsVersions = connectionSpec.tlsVersions;
        if (tlsVersions != null) {
            tlsVersions = ArrayUtils.intersect(ArrayUtils.NATURAL_ORDER, sSLSocket.getEnabledProtocols(), tlsVersions);
        } else {
            tlsVersions = sSLSocket.getEnabledProtocols();
        }



        // TLS_FALLBACK_SCSV is looked up among the supported suites, not the enabled ones, so it
        // is found even when the socket has it switched off. index2 stays -1 if it is absent.
        String[] supportedCipherSuites = sSLSocket.getSupportedCipherSuites();
        NameComparator cipherSuiteComparator = CipherSuiteOrder.BY_NAME;
        byte[] bArr = ArrayUtils.EMPTY_BYTES;
        int length = supportedCipherSuites.length;
        int i = 0;
        int index2 = -1;
        while (true) {
            if (i >= length) {
                break;
            } else if (cipherSuiteComparator.compare(supportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                index2 = i;
                break;
            } else {
                ++i;
            }
        }

        // A fallback connection advertises TLS_FALLBACK_SCSV as its last cipher suite
        if (isFallback && index2 != -1) {
            String str = supportedCipherSuites[index2];
            String[] strArr2 = new String[(cipherSuites.length + 1)];
            System.arraycopy(cipherSuites, 0, strArr2, 0, cipherSuites.length);
            strArr2[strArr2.length - 1] = str;
            cipherSuites = strArr2;
        }

        // Copies the chosen spec with the narrowed lists. A null list leaves that socket setting
        // untouched.
        TlsSpecBuilder specBuilder = new TlsSpecBuilder(connectionSpec);
        specBuilder.cipherSuites(cipherSuites);
        specBuilder.tlsVersions(tlsVersions);
        TlsSpec appliedSpec = new TlsSpec(specBuilder);
        String[] strArr = appliedSpec.tlsVersions;
        if (strArr != null) {
            sSLSocket.setEnabledProtocols(strArr);
        }
        String[] strArr2 = appliedSpec.cipherSuites;
        if (strArr2 != null) {
            sSLSocket.setEnabledCipherSuites(strArr2);
        }

        // Returns the spec as it appears in the list, not the narrowed copy applied to the socket.
        return connectionSpec;
    }

    /**
     * Each log method passes the three state fields first and fills unused argument slots with
     * null.
     */
    public final void logMessage(String msg) {
        ((ServiceLogger) connectionSpecs).log(nextModeIndex, hasCompatibleSpecAfter, isFallback, msg, null, null, null);
    }

    public final void logMessageWithArg(String msg, Object obj) {
        ((ServiceLogger) connectionSpecs).log(nextModeIndex, hasCompatibleSpecAfter, isFallback, msg, obj, null, null);
    }

    public final void logMessageWithTwoArgs(String msg, Object obj, Object obj2) {
        ((ServiceLogger) connectionSpecs).log(nextModeIndex, hasCompatibleSpecAfter, isFallback, msg, obj, obj2, null);
    }

    public final void logMessageWithThreeArgs(String str, Object obj, Object obj2, Object obj3) {
        ((ServiceLogger) connectionSpecs).log(nextModeIndex, hasCompatibleSpecAfter, isFallback, str, obj, obj2, obj3);
    }
}
