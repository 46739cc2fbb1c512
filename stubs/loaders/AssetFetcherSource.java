// Stand-in for Glide's asset fetcher factory.
package loaders;

import android.content.res.AssetManager;

public interface AssetFetcherSource {
    AssetPathFetcher assetFetcher(AssetManager assetManager, String path);
}
