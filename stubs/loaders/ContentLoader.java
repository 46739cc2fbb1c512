// Stand-in for Glide's UriLoader.
package loaders;

public class ContentLoader implements Loader {
    public ContentLoader(ContentFetcherSource factory) {
    }
}
