// Stand-in for iText 7's PdfFont: a font program and whether it is embedded.
package pdffonts;

import fontprograms.FontData;

public class FontResource {
    public final FontData program;
    public final boolean embedded;

    public FontResource(FontData program, boolean embedded) {
        this.program = program;
        this.embedded = embedded;
    }
}
