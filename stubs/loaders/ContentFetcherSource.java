// Stand-in for Glide's local-Uri fetcher factory.
package loaders;

import android.net.Uri;

public interface ContentFetcherSource {
    com.bumptech.glide.load.data.e_2 fetcherFor(Uri uri);
}
