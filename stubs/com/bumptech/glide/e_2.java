// Stand-in for the Meta mediation adapter's FacebookExtras (its native_banner flag).
package com.bumptech.glide;

public final class e_2 {
    public static boolean a;
}
