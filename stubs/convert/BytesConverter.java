// Stand-in for Glide's byte-array converter under the decompiler's name.
package convert;

public interface BytesConverter {
    Class getDataType();

    Object wrapBuffer(byte[] bytes);
}
