// Stand-in for Glide's multi-model loader factory.
package loaders;

public class LoaderRegistry {
}
