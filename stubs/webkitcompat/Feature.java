// Stand-in for AndroidX WebKit's feature table under the decompiler's name.
package webkitcompat;

public final class Feature {
    public static final Feature MESSAGE_PAYLOAD = new Feature();

    public boolean isSupported() {
        return false;
    }
}
