// Stand-in for the Google Mobile Ads SDK's checksum listener.
package com.google.android.gms.internal.ads;

import android.content.pm.PackageManager;

public abstract class zzatc implements PackageManager.OnChecksumsReadyListener {
}
