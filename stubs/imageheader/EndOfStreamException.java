// Stand-in for Glide's end-of-stream exception under the decompiler's name.
package imageheader;

import java.io.IOException;

public class EndOfStreamException extends IOException {
}
