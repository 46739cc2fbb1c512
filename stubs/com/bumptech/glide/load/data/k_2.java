// Stand-in for Glide's asset path fetcher.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class k_2 {
    public k_2(AssetManager assetManager, String path, int kind) {
    }
}
