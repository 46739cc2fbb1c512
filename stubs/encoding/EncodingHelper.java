// Stand-in for an SDK-internal registrar type under the decompiler's name.
package encoding;

public class EncodingHelper {
}
