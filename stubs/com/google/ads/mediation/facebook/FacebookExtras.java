// Stand-in for the Meta mediation adapter's FacebookExtras (its native_banner flag).
package com.google.ads.mediation.facebook;

public final class FacebookExtras {
    public static boolean nativeBanner;
}
