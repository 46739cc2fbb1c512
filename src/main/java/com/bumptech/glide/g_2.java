package com.bumptech.glide;

import app.ads.AppPrefs;

import app.multi.ScanListHolder;

import h3.Engine;

import i3.BitmapPool;
import i3.MemoryCache;

import j3.DecodeFormat;
import j3.DecoderRegistry;
import j3.TranscoderRegistry;

import k3.ResourceDecoder;

import l8.DecoderFactory;

import q.ModelLoaderRegistry;

import java.util.List;

/**
 * Mutable settings set before building. a, b and m are created once per instance, and b uses mode
 * 0, which falls to the HashMap branch of i_2.
 */
public final class g_2 {
    public Engine c;
    public BitmapPool d;
    public MemoryCache e;
    public DecodeFormat f;
    public ResourceDecoder g;
    public ResourceDecoder h;
    public DecoderRegistry i;
    public TranscoderRegistry j;
    public AppPrefs k;
    public DecoderFactory n;
    public ResourceDecoder o;
    public List p;
    public final ModelLoaderRegistry a = new ModelLoaderRegistry();
    public final i_2 b = new i_2(0);
    public final int l = 4;
    public final ScanListHolder m = new ScanListHolder(this, 16);
}
