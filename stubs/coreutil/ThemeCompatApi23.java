// Stand-in for androidx.core ResourcesCompat.ThemeCompat's API 23 reflection cache.
package coreutil;

import java.lang.reflect.Method;

public final class ThemeCompatApi23 {
    public static final Object rebaseMethodFetchLock = new Object();
    public static Method rebaseMethod;
    public static boolean rebaseMethodFetched;
}
