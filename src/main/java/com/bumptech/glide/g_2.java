/*
 * Gathers the engine, pools, caches, executors, experiments, option factories and preferences into
 * public mutable fields, most of them null until assigned. Only a, b, l and m get values at
 * construction.
 */
package com.bumptech.glide;

import app.ads.AppPrefs;

import app.multi.ScanListHolder;

import com.bumptech.glide.load.engine.Engine;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.Glide.RequestOptionsFactory;
import com.bumptech.glide.load.engine.cache.DiskCache;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.HashMap;
import java.util.List;

public final class g_2 {
    public Engine c;
    public BitmapPool d;
    public MemoryCache e;
    public DecodeFormat f;
    public GlideExecutor g;
    public GlideExecutor h;
    public GlideExperiments i;
    public RequestOptionsFactory j;
    public AppPrefs k;
    public DiskCache.Factory n;
    public GlideExecutor o;
    public List p;
    public final HashMap a = new HashMap();
    /**
     * Built with 0, which i_2 treats like any unknown value, so this wraps a plain HashMap.
     */
    public final i_2 b = new i_2(0);
    public final int l = 4;
    /**
     * Receives this while the object is still being constructed. Field initializers run in order,
     * so a, b and l are already set at this point.
     */
    public final ScanListHolder m = new ScanListHolder(this, 16);
}
