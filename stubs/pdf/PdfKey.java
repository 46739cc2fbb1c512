// Stand-in for iText 7's PdfName: the keys of the document information the app sets.
package pdf;

public final class PdfKey {
    public static final PdfKey TITLE = new PdfKey("Title");
    public static final PdfKey CREATOR = new PdfKey("Creator");
    public static final PdfKey AUTHOR = new PdfKey("Author");

    public final String name;

    public PdfKey(String name) {
        this.name = name;
    }
}
