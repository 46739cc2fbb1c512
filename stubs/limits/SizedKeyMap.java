// Stand-in for Firebase Crashlytics KeysMap.
package limits;

public class SizedKeyMap {
    public final int maxEntries;

    public SizedKeyMap(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}
