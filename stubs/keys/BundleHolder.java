// Stand-in for Glide's digest holder under the decompiler's name.
package keys;

import java.security.MessageDigest;

public class BundleHolder {
    public final MessageDigest digest;

    public BundleHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
