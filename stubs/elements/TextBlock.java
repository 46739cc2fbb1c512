// Stand-in for iText 7's Paragraph: a block of text.
package elements;

import common.Renderer;
import common.RendererBase;

public final class TextBlock implements LayoutElement {
    public final String text;

    public TextBlock(String text) {
        this.text = text;
    }

    @Override
    public final Renderer createRenderer() {
        return new RendererBase(text);
    }
}
