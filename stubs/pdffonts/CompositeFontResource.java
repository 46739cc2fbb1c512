// Stand-in for iText 7's PdfType0Font (a CID font, always embedded).
package pdffonts;

import fontprograms.CidFontData;

public final class CompositeFontResource extends FontResource {
    public CompositeFontResource(CidFontData program) {
        super(program, true);
    }
}
