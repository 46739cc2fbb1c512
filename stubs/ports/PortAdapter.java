// Stand-in for AndroidX WebKit's message port adapter under the decompiler's name.
package ports;

import java.lang.reflect.InvocationHandler;

public class PortAdapter {
    public PortAdapter(InvocationHandler handler) {
    }
}
