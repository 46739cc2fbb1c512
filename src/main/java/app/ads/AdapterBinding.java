/*
 * Builds a g_2 subclass around a c_2 wrapper and sets the inherited field a to one of several
 * adapters, each built on the object kept in holder. The kind field records which choice was made.
 */
package app.ads;

import app.parcel.TextParcel;

import com.bumptech.glide.i_2;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.g_2;

import signalsv1.AdapterNG;
import signalsv2.AdUtils;
import signalsv3.SignalAdapter;
import signalsv4.TokenAdapter;

import tokens.TokenSource;

public final class AdapterBinding extends g_2 {
    public final int kind;
    public final Object holder;

    public AdapterBinding(c_2 adWrapper, String s) {
        super(adWrapper);
        this.kind = 3;
        this.holder = new TokenSource(
                new TextParcel(s));
        this.a = new TokenAdapter(((TokenSource) holder));
    }

    /**
     * Passing 3 here does not give a TokenAdapter. Every type other than 1 or 2, including 3,
     * falls to the default branch and builds an AdapterNG.
     */
    public AdapterBinding(c_2 adWrapper, int type) {
        super(adWrapper);
        this.kind = type;
        switch (type) {
            case 1:
                this.holder = new i_2(2);
                this.a = new AdUtils(
                        ((i_2) this.holder));
                break;
            case 2:
                this.holder = new i_2(2);
                this.a = new SignalAdapter(
                        ((i_2) this.holder));
                break;
            default:
                this.holder = new i_2(2);
                this.a = new AdapterNG(
                        ((i_2) holder));
        }
    }
}
