// Stand-in for iText 7's CidFont: the CMap encodings it supports.
package fontprograms;

import java.util.Set;

public final class CidFontData extends FontData {
    public final Set encodings;

    public CidFontData(String name, Set encodings) {
        super(name);
        this.encodings = encodings;
    }
}
