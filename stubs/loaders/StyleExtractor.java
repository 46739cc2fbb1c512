// Stand-in for an AppCompat-internal style reader under the decompiler's name.
package loaders;

public interface StyleExtractor {
    int getLayoutId(Object entry);

    boolean isSticky(Object entry);
}
