package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.y_2;

import cb.BitmapPoolWrapper;

import app.multi.ScanListHolder;

import h3.Engine;

import i3.MemoryCache;

import q.ModelLoaderRegistry;

import q2.Registry;

import u3.ImageViewTargetFactory;

import java.util.List;
import java.util.Map;

/**
 * Context handed to loading code, bundling the shared components it needs.
 */
public final class h_2 extends ContextWrapper {
    public static final a_2 k = new a_2();

    public ImageViewTargetFactory j;
    public final MemoryCache a;
    public final Registry b;
    public final BitmapPoolWrapper c;
    public final ScanListHolder d;
    public final List e;
    public final Map f;
    public final Engine g;
    public final y_2 h;
    public final int i;

    public h_2(
            Context context,
            MemoryCache memoryCache,
            Registry registry,
            BitmapPoolWrapper bitmapPool,
            ScanListHolder requestManagerFactory,
            ModelLoaderRegistry transcoderRegistry,
            List modelLoaders,
            Engine engine,
            y_2 arrayPool,
            int logLevel) {
        // Always wraps the application context, so this object never keeps the passed context
        // itself alive.
        super(context.getApplicationContext());
        this.a = memoryCache;
        this.b = registry;
        this.c = bitmapPool;
        this.d = requestManagerFactory;
        this.e = modelLoaders;
        // The registry argument is stored into the Map field f.
        this.f = transcoderRegistry;
        this.g = engine;
        this.h = arrayPool;
        this.i = logLevel;
    }

}
