// Stand-in for the Firebase transport EncodedPayload.
package transport;

import encoding.PayloadEncoding;

public class PayloadData {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public PayloadData(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
