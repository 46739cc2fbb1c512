// Stand-in for AndroidX WebKit's message port adapter.
package ports;

import java.lang.reflect.InvocationHandler;

public class PortAdapter {
    public PortAdapter(InvocationHandler handler) {
    }
}
