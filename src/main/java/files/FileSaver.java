package files;

import android.content.Context;

import config.StoragePaths;
import elements.TextBlock;
import pdf.PdfFile;
import pdf.PdfInfo;
import pdf.PdfKey;
import pdf.PdfOutput;
import pdf.PdfText;
import pdfdocument.PdfDocument;

import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes exported files into the save folder (StoragePaths), or into a sub folder of it when a
 * folder name is given.
 */
public final class FileSaver {
    private FileSaver() {
    }

    /** Opens folder/name+extension for writing, creating the folders first. */
    public static OutputStream openOutput(Context context, String folder, String name, String extension) throws IOException {
        File dir = StoragePaths.root();
        // A null folder writes straight into the save folder; otherwise the file goes into that
        // sub folder.
        if (folder != null) {
            dir = new File(dir, folder);
        }
        // mkdirs also creates missing parent folders; if it fails and no folder exists, the error
        // is reported here rather than at the open.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Could not create the folder " + dir);
        }
        // An existing file with the same name and extension is overwritten.
        return new FileOutputStream(new File(dir, name + extension));
    }

    /** A PDF named after its title, holding the text. */
    public static void savePdf(Context context, String folder, String title, String text) throws IOException {
        OutputStream stream = openOutput(context, folder, title, ".pdf");
        PdfFile pdfFile = new PdfFile(new PdfOutput(stream));
        PdfInfo info = pdfFile.getInfo();
        // The metadata is encoded as UnicodeBig, so characters outside Latin-1 in the title keep
        // their form.
        info.put(PdfKey.TITLE, new PdfText(title, "UnicodeBig"));
        info.put(PdfKey.CREATOR, new PdfText("Image Scanner", "UnicodeBig"));
        info.put(PdfKey.AUTHOR, new PdfText("Image Scanner - Sample Labs", "UnicodeBig"));
        PdfDocument layout = new PdfDocument(pdfFile);
        layout.add(new TextBlock(text));
        layout.close();
    }

    /** A Word document with one paragraph per line of the text. */
    public static void saveDocx(Context context, String folder, String name, String text) throws IOException {
        OutputStream stream = openOutput(context, folder, name, ".docx");
        try (XWPFDocument document = new XWPFDocument()) {
            // The limit of -1 keeps trailing empty lines, and \r?\n matches both line-end styles;
            // "a\n\nb" gives three paragraphs, the middle one empty.
            for (String line : text.split("\r?\n", -1)) {
                document.createParagraph().createRun().setText(line);
            }
            document.write(stream);
        } finally {
            stream.close();
        }
    }
}
