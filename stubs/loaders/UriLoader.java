// Stand-in for Glide's Uri loader under the decompiler's name.
package loaders;

public class UriLoader implements ModelLoader {
    public UriLoader(ProviderInfo factory) {
    }
}
