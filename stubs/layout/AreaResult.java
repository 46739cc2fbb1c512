// Stand-in for iText 7's LayoutResult of the document renderer: the writer and its area.
package layout;

import common.DocumentWriter;

public final class AreaResult {
    public final DocumentWriter writer;
    public final Object area;

    public AreaResult(DocumentWriter writer, Object area) {
        this.writer = writer;
        this.area = area;
    }
}
