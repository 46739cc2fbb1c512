/*
 * A Runnable that starts a load on a stored ad object. Its kind picks the concrete ad type to cast
 * to and the listener wrapper, built around this task, to pass in. The constructor only stores its
 * arguments, so run can be called later, and each call passes load a new wrapper.
 */
package app.ads;

import adcore.LoadListener;
import adcore.LoadableAd;

import ads.wrapper.MultiListener;

import adsv1.V1AltAd;
import adsv1.V1Ad;
import adsv2.V2AltAd;
import adsv2.V2Ad;
import adsv3.V3Ad;
import adsv4.V4Ad;

import app.parcel.TypedWrapper;

import callbacks.IndexedCallback;

import com.unity3d.scar.adapter.common.g_2;

public final class CallbackTask implements Runnable {
    public final LoadableAd adapter;
    public final LoadListener listener;
    public final int kind;
    public final g_2 binding;

    @Override
    public final void run() {
        // The adapter must be an instance of the type for its kind, or the cast throws
        // ClassCastException. For example, kind 5 casts to V3Ad and passes a TypedWrapper tagged
        // 21. Any kind above 6 or below 0 uses the V4Ad branch.
        switch (this.kind) {
            case 0:
                ((V1Ad) adapter)
                        .load(
                                new MultiListener(this, 25));
                break;
            case 1:
                ((V1AltAd) adapter).load(new IndexedCallback(this, 21));
                break;
            case 2:
                ((V2Ad) adapter)
                        .load(
                                new TypedWrapper(this, 20));
                break;
            case 3:
                ((V2AltAd) adapter).load(new MultiListener(this, 26));
                break;
            case 4:
                ((V3Ad) adapter).load(new IndexedCallback(this, 22));
                break;
            case 5:
                ((V3Ad) adapter).load(new TypedWrapper(this, 21));
                break;
            case 6:
                ((V4Ad) adapter).load(new IndexedCallback(this, 23));
                break;
            default:
                ((V4Ad) adapter).load(new TypedWrapper(this, 22));
        }
    }

    public CallbackTask(AdapterBinding binding, LoadableAd ad, LoadListener listener, int type) {
        this.kind = type;
        this.binding = binding;
        this.adapter = ad;
        this.listener = listener;
    }
}
