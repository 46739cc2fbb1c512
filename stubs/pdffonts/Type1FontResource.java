// Stand-in for iText 7's PdfType1Font.
package pdffonts;

import fontprograms.Type1FontData;

public final class Type1FontResource extends FontResource {
    public Type1FontResource(Type1FontData program, boolean embedded) {
        super(program, embedded);
    }
}
