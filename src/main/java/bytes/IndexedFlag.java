/*
 * Immutable value holding an offset, a length and a compressed flag, all fixed once in the
 * constructor.
 */
package bytes;

public final class IndexedFlag {
    public final boolean compressed;
    public final int offset;
    public final int length;

    public IndexedFlag(final int offset, final int length, final boolean compressed) {
        this.offset = offset;
        this.length = length;
        this.compressed = compressed;
    }
}
