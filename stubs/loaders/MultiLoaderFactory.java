// Stand-in for Glide's multi-model loader factory.
package loaders;

public interface MultiLoaderFactory {
    ModelLoader build(Class modelClass, Class dataClass);
}
