// Stand-in for iText 7's PdfDocument: collects the document information and paragraphs, and on
// close writes the PDF through OpenPDF (com.lowagie.text).
package pdf;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import diagnostics.DiagnosticContext;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public final class PdfFile {
    public final PdfOutput output;
    public final PdfInfo info = new PdfInfo();
    public final List<String> paragraphs = new ArrayList<>();
    public DiagnosticContext diagnosticContext = new DiagnosticContext();
    public boolean closed = false;

    public PdfFile(PdfOutput output) {
        this.output = output;
    }

    public final PdfInfo getInfo() {
        return info;
    }

    public final void addParagraph(String text) {
        paragraphs.add(text);
    }

    public final void close() {
        if (closed) {
            return;
        }
        closed = true;
        // Only title, creator and author reach the file; iText writes every document information
        // entry.
        Document document = new Document();
        PdfWriter.getInstance(document, output.stream);
        String title = info.get(PdfKey.TITLE);
        if (title != null) {
            document.addTitle(title);
        }
        String creator = info.get(PdfKey.CREATOR);
        if (creator != null) {
            document.addCreator(creator);
        }
        String author = info.get(PdfKey.AUTHOR);
        if (author != null) {
            document.addAuthor(author);
        }
        document.open();
        if (paragraphs.isEmpty()) {
            document.add(new Paragraph(" "));
        }
        for (String text : paragraphs) {
            document.add(new Paragraph(text));
        }
        document.close();
        try {
            output.stream.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
