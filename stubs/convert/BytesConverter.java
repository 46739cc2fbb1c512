// Stand-in for Glide's byte-array converter.
package convert;

public interface BytesConverter {
    Class getDataType();

    Object wrapBuffer(byte[] bytes);
}
