// Stand-in for iText 7's IElement: a layout element that makes its renderer.
package elements;

import common.Renderer;

public interface LayoutElement {
    Renderer createRenderer();
}
