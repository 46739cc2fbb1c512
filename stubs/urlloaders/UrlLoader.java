// Stand-in for Glide's URL loader.
package urlloaders;

import holders.ValueHolder;

import loaders.ModelLoader;

public class UrlLoader implements ModelLoader {
    public UrlLoader(ValueHolder holder) {
    }
}
