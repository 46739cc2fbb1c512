// Stand-in for Glide's end-of-stream exception.
package imageheader;

import java.io.IOException;

public class EndOfStreamException extends IOException {
}
