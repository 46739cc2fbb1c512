// Stand-in for an AppCompat-internal style reader.
package styles;

public interface StyleExtractor {
    int getLayoutId(Object entry);

    boolean isSticky(Object entry);
}
