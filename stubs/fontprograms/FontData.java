// Stand-in for iText 7's FontProgram: the name of a font program.
package fontprograms;

public class FontData {
    public final String name;

    public FontData(String name) {
        this.name = name;
    }
}
