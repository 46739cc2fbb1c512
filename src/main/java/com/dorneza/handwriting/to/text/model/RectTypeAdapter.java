/*
 * Serializes an android.graphics.Rect to a JSON object with left, top, right and bottom integer
 * keys and reads it back. The adapter is a raw TypeAdapter, so both methods cast between Object
 * and Rect. Null maps to JSON null in both directions.
 */
package com.dorneza.handwriting.to.text.model;

import android.graphics.Rect;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class RectTypeAdapter extends TypeAdapter {

    @Override
    public final void write(JsonWriter out, Object obj) throws java.io.IOException {
        // Passing any non-Rect, non-null object throws ClassCastException here.
        Rect value = (Rect) obj;
        if (value == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        out.name("left").value(value.left);
        out.name("top").value(value.top);
        out.name("right").value(value.right);
        out.name("bottom").value(value.bottom);
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws java.io.IOException {
        Rect rect = null;
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.nextNull();
            return rect;
        }

        // Keys missing from the object leave their side at 0. For example, {"left":1,"right":3}
        // reads as Rect(1, 0, 3, 0).
        rect = new Rect();
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "left":
                    rect.left = in.nextInt();
                    break;
                case "top":
                    rect.top = in.nextInt();
                    break;
                case "right":
                    rect.right = in.nextInt();
                    break;
                case "bottom":
                    rect.bottom = in.nextInt();
                    break;
            }
        }

        in.endObject();
        return rect;
    }
}
