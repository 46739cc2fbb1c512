// Stand-in for AndroidX core's Pools.Pool.
package coreutil;

public interface Pool {
}
