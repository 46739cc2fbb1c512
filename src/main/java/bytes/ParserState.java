/*
 * Mutable bag of public fields: counters, a position, flags, and arrays of records and of n_2
 * objects, all filled in by the caller.
 */
package bytes;

import androidx.datastore.preferences.protobuf.n_2;

public final class ParserState {
    public int count;
    public UnsignedIntRecord[] entryList;
    public int limit;
    public short flags;
    public long position;
    public n_2[] extensionList;
    public int nesting;
    public int mark;
}
