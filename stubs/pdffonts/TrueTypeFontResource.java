// Stand-in for iText 7's PdfTrueTypeFont.
package pdffonts;

import fontprograms.TrueTypeFontData;

public final class TrueTypeFontResource extends FontResource {
    public TrueTypeFontResource(TrueTypeFontData program, boolean embedded) {
        super(program, embedded);
    }
}
