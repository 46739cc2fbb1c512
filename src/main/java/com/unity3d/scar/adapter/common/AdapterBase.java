/*
 * Abstract base for SCAR adapters. It holds the config given at construction, the current ad
 * listener and ad request, and a concurrent map of pending ads shared with subclasses.
 */
package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

import scarevents.ScarAdListener;
import scarmeta.AdRequestInfo;

public abstract class AdapterBase implements ScarAdapter {
    public ScarAdListener adListener;
    public final AdapterConfig config;
    public AdRequestInfo adRequest;
    public final ConcurrentHashMap pendingAds = new ConcurrentHashMap();

    public AdapterBase(AdapterConfig config) {
        this.config = config;
    }
}
