// Stand-in for AndroidX core's ViewCompat under the decompiler's name.
package coreview;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static WeakHashMap viewMap;
}
