// Stand-in for Glide's stream local-Uri fetcher.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class o_2 extends e_2 {
    public o_2(ContentResolver contentResolver, Uri uri) {
    }
}
