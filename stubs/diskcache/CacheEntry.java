// Stand-in for Glide's DiskLruCache.Entry under the decompiler's name.
package diskcache;

import java.io.File;

public class CacheEntry {
    public boolean readable;
    public Object currentEditor;
    public File[] dirtyFiles;
}
