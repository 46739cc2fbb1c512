// Stand-in for Glide's digest holder.
package keys;

import java.security.MessageDigest;

public class BundleHolder {
    public final MessageDigest digest;

    public BundleHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
