// Stand-in for Glide's array pool.
package arrays;

public interface ArrayCache {
    Object get(int size, Class arrayClass);

    void put(Object array);
}
