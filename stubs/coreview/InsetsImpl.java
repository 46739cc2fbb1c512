// Stand-in for AndroidX core's WindowInsetsCompat implementation.
package coreview;

public abstract class InsetsImpl {
    public abstract boolean isConsumed();
}
