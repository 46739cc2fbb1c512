// Stand-in for Glide's Uri loader.
package loaders;

public class UriLoader implements ModelLoader {
    public UriLoader(ProviderInfo factory) {
    }
}
