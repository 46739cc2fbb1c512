// Stand-in for AndroidX core's Pools.Pool under the decompiler's name.
package coreutil;

public interface Pool {
}
