// Stand-in for Glide's local-Uri fetcher factory under the decompiler's name.
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface ProviderInfo {
    DataFetcher createStreamFetcher(Uri uri);
}
