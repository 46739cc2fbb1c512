// Stand-in for Glide's local-Uri stream fetcher.
package loaders;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.StreamLocalUriFetcher;

public class TaggedUriFetcher extends StreamLocalUriFetcher {
    public TaggedUriFetcher(ContentResolver contentResolver, Uri uri, int kind) {
        super(contentResolver, uri);
    }
}
