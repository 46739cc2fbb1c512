// Stand-in for Glide's UriLoader under the decompiler's name.
package loaders;

public class ContentLoader implements Loader {
    public ContentLoader(ContentFetcherSource factory) {
    }
}
