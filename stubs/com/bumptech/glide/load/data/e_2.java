// Stand-in for Glide's local-Uri fetcher base.
package com.bumptech.glide.load.data;

public abstract class e_2 {
}
