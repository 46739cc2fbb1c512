// Stand-in for AndroidX WebKit's boundary reflection helper.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryReflection {
    public static Object castTo(Class iface, InvocationHandler handler) {
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class[]{iface}, handler);
    }
}
