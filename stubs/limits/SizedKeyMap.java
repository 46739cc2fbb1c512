// Stand-in for Firebase Crashlytics KeysMap under the decompiler's name.
package limits;

public class SizedKeyMap {
    public final int maxEntries;

    public SizedKeyMap(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}
