// Stand-in for iText 7's IRenderer: what a layout element puts on the page.
package common;

public interface Renderer {
    String getText();
}
