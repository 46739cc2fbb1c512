// Stand-in for a Mobile Ads internal latency callback.
package com.google.android.gms.internal.ads;

public interface zzfjn {
    void zza(int event, long startTime);

    void zzb(int event, long startTime, String label);
}
