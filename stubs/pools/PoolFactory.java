// Stand-in for Glide's pool factory.
package pools;

public interface PoolFactory {
    Object create();
}
