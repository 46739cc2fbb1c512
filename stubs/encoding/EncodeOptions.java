// Stand-in for Glide's Options under the decompiler's name.
package encoding;

public class EncodeOptions {
}
