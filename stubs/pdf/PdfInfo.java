// Stand-in for iText 7's PdfDocumentInfo: title, creator and author of the document.
package pdf;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PdfInfo {
    public final Map<PdfKey, PdfText> entries = new LinkedHashMap<>();

    public final void put(PdfKey key, PdfText value) {
        entries.put(key, value);
    }

    public final String get(PdfKey key) {
        PdfText text = entries.get(key);
        return text == null ? null : text.value;
    }
}
