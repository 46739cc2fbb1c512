// Stand-in for an AppCompat-internal style entry.
package styles;

public class StyleEntry {
    public int layoutId;
    public boolean sticky;
}
