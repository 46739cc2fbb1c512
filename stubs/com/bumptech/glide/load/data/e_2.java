// Stand-in for Glide's local-Uri fetcher base under the decompiler's name.
package com.bumptech.glide.load.data;

public abstract class e_2 {
}
