// Stand-in for a font entry of AndroidX core under the decompiler's name.
package pdffonts;

public class FontEntry {
    public boolean italic;
    public int weight;
}
