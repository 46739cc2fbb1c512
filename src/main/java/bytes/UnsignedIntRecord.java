/*
 * Record of seven int fields, ordered only by its first field read as unsigned.
 */
package bytes;

public final class UnsignedIntRecord implements Comparable {
    public int unsignedKey;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public int seventh;

    @Override
    public final int compareTo(Object o) {
        UnsignedIntRecord r1 = (UnsignedIntRecord) o;
        // Masking with 0xFFFFFFFFL widens the key to an unsigned long, so -1 (0xFFFFFFFF) sorts
        // after 1 rather than before; a non-record argument fails the cast.
        return Long
                .valueOf(unsignedKey & 0xFFFFFFFFL)
                .compareTo(Long.valueOf(r1.unsignedKey & 0xFFFFFFFFL));
    }
}
