// Stand-in for AndroidX core's ObjectsCompat.
package coreutil;

import java.util.Objects;

public final class ObjectsCompat {
    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
