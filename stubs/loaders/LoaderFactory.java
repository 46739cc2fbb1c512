// Stand-in for Glide's ModelLoaderFactory under the decompiler's name.
package loaders;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
