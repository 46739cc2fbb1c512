// Stand-in for Glide's asset path fetchers (the kind picks which).
package loaders;

import android.content.res.AssetManager;

public class AssetPathFetcher {
    public AssetPathFetcher(AssetManager assetManager, String path, int kind) {
    }
}
