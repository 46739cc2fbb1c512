// Stand-in for Glide's local-Uri fetcher factory.
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface ProviderInfo {
    DataFetcher createStreamFetcher(Uri uri);
}
