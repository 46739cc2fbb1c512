/*
 * A Serializable bundle of drawing state: render state, fill and stroke paints, rotation, skew,
 * maximum value, scale, mask and opacity. The copy constructor copies each field's reference, so
 * the copy shares its state, paints and mask objects with the original, and changes made to those
 * shared objects show in both.
 */
package app.model;

import elements.ByteConstants;
import elements.Element;
import elements.ElementGroup;
import elements.IntElement;

import java.io.Serializable;
import java.util.Arrays;

import mask.Mask;
import paint.Paint;
import paint.Paints;
import render.RenderState;

public final class ViewState implements Serializable {

    private static final long serialVersionUID = -9151840268986283292L;

    public RenderState state = new RenderState();
    public Paint fill = Paints.DEFAULT;
    public Paint stroke = Paints.DEFAULT;
    public float rotation = 0.0f;
    public float skew = 0.0f;
    public float maxValue = 100f;
    public float scale = 1;
    public Mask mask;
    /**
     * This field has no initializer, so a new instance starts with 0.0 opacity and a null mask,
     * unlike scale, which starts at 1.
     */
    public float opacity;

    public ViewState(ViewState v) {
        ElementGroup group = new ElementGroup(Arrays.asList(new Element[]{new ElementGroup(), new IntElement(0)}));
        byte[] first = ByteConstants.BYTES;
        byte[] second = ByteConstants.BYTES;
        byte[] third = ByteConstants.BYTES;
        this.state = v.state;
        this.fill = v.fill;
        this.stroke = v.stroke;
        this.rotation = v.rotation;
        this.skew = v.skew;
        this.maxValue = v.maxValue;
        this.mask = v.mask;
        this.opacity = v.opacity;
        this.scale = v.scale;
    }

    public ViewState() {
        ElementGroup group = new ElementGroup(Arrays.asList(new Element[]{new ElementGroup(), new IntElement(0)}));
        byte[] first = ByteConstants.BYTES;
        byte[] second = ByteConstants.BYTES;
        byte[] third = ByteConstants.BYTES;
    }
}
