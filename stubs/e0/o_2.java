// Stand-in for androidx.core ResourcesCompat.ThemeCompat's reflection cache.
package e0;

import java.lang.reflect.Method;

public final class o_2 {
    public static final Object a = new Object();
    public static Method b;
    public static boolean c;
}
