// Stand-in for AndroidX WebKit's feature table.
package webkitcompat;

public final class Feature {
    public static final Feature MESSAGE_PAYLOAD = new Feature();

    /**
     * Always false, unlike WebKit.
     */
    public boolean isSupported() {
        return false;
    }
}
