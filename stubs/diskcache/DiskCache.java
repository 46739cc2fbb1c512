// Stand-in for Glide's DiskLruCache.
package diskcache;

import java.io.File;
import java.io.IOException;

public class DiskCache {
    public int valueCount;
    public File directory;

    /**
     * Empty here, while Glide's DiskLruCache commits or drops the entry's dirty files.
     */
    public static void completeEdit(DiskCache cache, Object editor, boolean success) throws IOException {
    }
}
