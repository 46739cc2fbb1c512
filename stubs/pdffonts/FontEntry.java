// Stand-in for a font entry of AndroidX core.
package pdffonts;

public class FontEntry {
    public boolean italic;
    public int weight;
}
