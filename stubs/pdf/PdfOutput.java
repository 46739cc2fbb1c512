// Stand-in for iText 7's PdfWriter: the stream the PDF is written to (the bytes come from OpenPDF).
package pdf;

import java.io.OutputStream;

public final class PdfOutput {
    public final OutputStream stream;

    public PdfOutput(OutputStream stream) {
        this.stream = stream;
    }
}
