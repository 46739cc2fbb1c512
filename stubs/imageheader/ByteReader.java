// Stand-in for Glide's image header reader.
package imageheader;

import java.io.IOException;

public interface ByteReader {
    long skip(long n) throws IOException;

    int read(int length, byte[] buffer) throws IOException;

    short readUInt8() throws IOException;

    int readUInt16() throws IOException;
}
