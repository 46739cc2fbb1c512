// Stand-in for a Glide-internal object pool under the decompiler's name.
package pools;

public class ObjectPool {
}
