// Stand-in for Glide's local-Uri stream fetcher.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class TaggedUriFetcher extends StreamLocalUriFetcher {
    public TaggedUriFetcher(ContentResolver contentResolver, Uri uri, int kind) {
        super(contentResolver, uri);
    }
}
