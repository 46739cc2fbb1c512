// Stand-in for Glide's Encoder under the decompiler's name.
package encoding;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
