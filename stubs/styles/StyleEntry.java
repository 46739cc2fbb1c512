// Stand-in for an AppCompat-internal style entry under the decompiler's name.
package styles;

public class StyleEntry {
    public int layoutId;
    public boolean sticky;
}
