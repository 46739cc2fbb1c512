// Stand-in for AndroidX core's WindowInsetsCompat implementation under the decompiler's name.
package coreview;

public abstract class InsetsImpl {
    public abstract boolean isConsumed();
}
