// Stand-in for Google Mobile Ads' internal ad-size helper behind the anchored adaptive banner size.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class zzbzh {
    private zzbzh() {
    }

    /** A banner size of the given width (dp); the height given stands. */
    public static AdSize zzc(Context context, int width, int height, int orientation) {
        return new AdSize(width, height);
    }
}
