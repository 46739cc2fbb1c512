// Stand-in for Glide's resource listener under the decompiler's name.
package engine;

public interface ResourceListener {
}
