package buffer.table;

import app.ads.AppPrefs;

import java.nio.ByteBuffer;

/**
 * Base class for reading a table and its vtable from a {@link ByteBuffer}.
 */
public abstract class ByteTable {

    public ByteBuffer buffer;
    public int tablePos;
    public int vtableOffset;
    public int vtableLength;

    public ByteTable() {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = new AppPrefs();
        }
    }

    /**
     *
     * @param pos Position where the table was found.
     * @param buf Buffer containing the data, or null to reset the table.
     */
    public final void initialize(int pos, ByteBuffer buf) {
        buffer = buf;
        // A null buffer zeroes every position and returns before any read.
        if (buf == null) {
            tablePos = 0;
            vtableOffset = 0;
            vtableLength = 0;
            return;
        }
        tablePos = pos;
        // The vtable lies at pos minus the signed int stored at pos. For example, pos 100 holding
        // 12 puts the vtable at 88.
        vtableOffset = pos - buf.getInt(pos);

        // The first short of the vtable is its length, so getFieldOffset returns 0 for any offset
        // at or beyond it.
        vtableLength = buffer.getShort(vtableOffset);
    }

    /**
     * Returns the vtable entry at the given offset, or 0 if it lies past the vtable's end.
     */
    public final int getFieldOffset(int offset) {
        return offset < vtableLength ? buffer.getShort(vtableOffset + offset) : 0;
    }
}
