// Stand-in for AndroidX core's WindowInsetsCompat under the decompiler's name.
package coreview;

public abstract class InsetsCompat {
    public InsetsImpl impl;

    public abstract int getSystemWindowInsetTop();
}
