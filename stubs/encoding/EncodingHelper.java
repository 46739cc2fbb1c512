// Stand-in for an SDK-internal registrar type.
package encoding;

public class EncodingHelper {
}
