// Stand-in for iText 7's AbstractRenderer: the text of an element and its properties.
package common;

import java.util.HashMap;

public class RendererBase implements Renderer {
    public final String text;
    public final HashMap<Integer, Object> properties = new HashMap<>();

    public RendererBase(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    public final void put(int property, Object value) {
        properties.put(property, value);
    }
}
