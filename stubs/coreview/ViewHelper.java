// Stand-in for AndroidX core's ViewCompat.
package coreview;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static WeakHashMap viewMap;
}
