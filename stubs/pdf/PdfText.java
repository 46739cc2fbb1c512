// Stand-in for iText 7's PdfString: a text value and the encoding it was given in.
package pdf;

public final class PdfText {
    public final String value;
    public final String encoding;

    public PdfText(String value, String encoding) {
        this.value = value;
        this.encoding = encoding;
    }
}
