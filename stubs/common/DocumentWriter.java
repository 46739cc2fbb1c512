// Stand-in for iText 7's DocumentRenderer: hands each element's text to the PDF file as a
// paragraph, at once when the document flushes immediately, else when it is flushed.
package common;

import layout.AreaResult;
import pdfdocument.PdfDocument;

import java.util.ArrayList;
import java.util.HashMap;

public final class DocumentWriter {
    public final PdfDocument document;
    public final boolean flushesImmediately;
    public final ArrayList<Renderer> queue = new ArrayList<>();
    public final ArrayList<Renderer> pendingRenderers = new ArrayList<>();
    public final ArrayList<Renderer> deferredRenderers = new ArrayList<>();
    public final HashMap<Integer, Object> properties = new HashMap<>();
    public Renderer pendingRenderer;
    public AreaResult currentResult;

    public DocumentWriter(PdfDocument document, boolean immediateFlush) {
        this.document = document;
        this.flushesImmediately = immediateFlush;
    }

    public final Object get(int property) {
        return properties.get(property);
    }

    public final Boolean getBoolean(int property) {
        return (Boolean) properties.get(property);
    }

    public final void addRenderer(Renderer renderer) {
        if (flushesImmediately) {
            flushRenderer(renderer);
        } else {
            pendingRenderers.add(renderer);
        }
    }

    public final void flushNext() {
        if (!queue.isEmpty()) {
            flushRenderer(queue.remove(0));
        }
    }

    public final void flushRenderer(Renderer renderer) {
        document.context.addParagraph(renderer.getText());
    }

    public final void finish(boolean last) {
    }
}
