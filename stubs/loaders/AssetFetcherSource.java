// Stand-in for Glide's asset fetcher factory.
package loaders;

import android.content.res.AssetManager;

public interface AssetFetcherSource {
    com.bumptech.glide.load.data.k_2 assetFetcher(AssetManager assetManager, String path);
}
