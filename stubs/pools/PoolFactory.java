// Stand-in for Glide's pool factory under the decompiler's name.
package pools;

public interface PoolFactory {
    Object create();
}
