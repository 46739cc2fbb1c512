// Stand-in for the protobuf-lite CodedOutputStream shaded into AndroidX DataStore (not on the classpath).
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/**
 * Unlike protobuf's CodedOutputStream, this stub has no newInstance factories or built-in
 * encoders, only abstract writers.
 */
public abstract class CodedOutputStream {
    public Object wrapper;

    public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeBytes(int fieldNumber, ByteString value) throws IOException;

    public abstract void writeMessage(int fieldNumber, MessageLite value, Schema schema) throws IOException;
}
