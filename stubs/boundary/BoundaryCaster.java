// Stand-in for AndroidX WebKit's boundary reflection helper.
package boundary;

import java.lang.reflect.InvocationHandler;

public final class BoundaryCaster {
    public static Object cast(Class iface, InvocationHandler handler) {
        return BoundaryReflection.castTo(iface, handler);
    }
}
