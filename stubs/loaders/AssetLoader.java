// Stand-in for Glide's AssetUriLoader.
package loaders;

import android.content.res.AssetManager;

public class AssetLoader implements Loader {
    public AssetLoader(AssetManager assetManager, AssetFetcherSource factory) {
    }
}
