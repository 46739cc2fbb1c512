// Stand-in for Glide's ModelLoader under the decompiler's name.
package loaders;

public interface ModelLoader {
}
