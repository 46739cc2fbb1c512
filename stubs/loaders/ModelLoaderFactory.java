// Stand-in for Glide's ModelLoaderFactory under the decompiler's name.
package loaders;

public interface ModelLoaderFactory {
    ModelLoader createLoader(MultiLoaderFactory multiFactory);

    void onDestroyed();
}
