/*
 * Holds, as a Context, the shared pieces an image request needs: memory cache, registry, array
 * pool, request factory, model loaders, transcoders, engine, experiments and a log level. It wraps
 * the application context, and every field except j is fixed by the constructor.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import app.multi.ScanListHolder;

import com.bumptech.glide.load.engine.Engine;

import com.bumptech.glide.load.engine.cache.MemoryCache;

import com.bumptech.glide.request.target.ImageViewTargetFactory;

import java.util.List;
import java.util.Map;

public final class h_2 extends ContextWrapper {
    /**
     * A single instance shared by every h_2.
     */
    public static final GenericTransitionOptions k = new GenericTransitionOptions();

    public ImageViewTargetFactory j;
    public final MemoryCache a;
    public final Registry b;
    public final ArrayPool c;
    public final ScanListHolder d;
    public final List e;
    public final Map f;
    public final Engine g;
    public final GlideExperiments h;
    public final int i;

    public h_2(
            Context context,
            MemoryCache memoryCache,
            Registry registry,
            ArrayPool arrayPool,
            ScanListHolder requestManagerFactory,
            Map transcoderRegistry,
            List modelLoaders,
            Engine engine,
            GlideExperiments experiments,
            int logLevel) {
        // The base is the application context, not the passed context, and the passed context is
        // not stored.
        super(context.getApplicationContext());
        this.a = memoryCache;
        this.b = registry;
        this.c = arrayPool;
        this.d = requestManagerFactory;
        this.e = modelLoaders;
        // The transcoder registry map is stored in field f.
        this.f = transcoderRegistry;
        this.g = engine;
        this.h = experiments;
        this.i = logLevel;
    }

}
