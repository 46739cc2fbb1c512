// Stand-in for Glide's multi-model loader factory under the decompiler's name.
package loaders;

public class LoaderRegistry {
}
