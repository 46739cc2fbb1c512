/*
 * Mutable holder of three short dimensions, a short array and a raw HashMap cache.
 */
package bytes;

import java.util.HashMap;

public final class ShortTable {
    public short width;
    public short height;
    public short depth;
    public short[] entries;
    public final HashMap cache = new HashMap();
}
