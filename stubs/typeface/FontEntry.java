// Stand-in for a font entry of AndroidX core.
package typeface;

public class FontEntry {
    public boolean italic;
    public int weight;
}
