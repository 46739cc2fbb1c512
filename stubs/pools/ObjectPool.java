// Stand-in for a Glide-internal object pool.
package pools;

public class ObjectPool {
}
