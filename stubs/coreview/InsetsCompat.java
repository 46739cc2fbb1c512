// Stand-in for AndroidX core's WindowInsetsCompat.
package coreview;

public abstract class InsetsCompat {
    public InsetsImpl impl;

    public abstract int getSystemWindowInsetTop();
}
