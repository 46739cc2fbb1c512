package com.dorneza.handwriting.to.text.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;

import scan.cache.ScanItem;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import callbacks.MultiCallback;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The HTTImageView class represents a custom PhotoView that displays an image with optional text highlighting.
 * It extends PhotoView and adds functionalities for handling OCR data (text bounding boxes) and allowing for rect selections.
 */
public class HTTImageView extends PhotoView {

    // Constants for default offsets
    public static final int defaultOffset = 0;
    /**
     * Filled again on every move or up event with copies of the boxes that the drag rectangle
     * touches.
     */
    public final ArrayList<Rect> selectedBoxes = new ArrayList<>();
    // Initial touch coordinates
    public int downX = 0, downY = 0;
    public Paint highlightPaint;
    public Bitmap bitmap;
    public Rect imageBounds;
    public List<Rect> boxes;
    public ScanItem model;

    /**
     * Constructs a HTTImageView instance with the specified context and attribute set.
     *
     * @param context the context in which the view is running
     * @param attrs the attribute set from XML
     */
    public HTTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.parseColor("#6602B0FD"));

        // This paint is not kept or used.
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#AA00FF"));
    }

    /**
     * Overrides the onDraw method to draw the highlighted word boxes on the image.
     * This is only executed if the "highlight_text" feature flag is enabled.
     *
     * @param canvas the canvas on which the background will be drawn
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The feature flag is checked on every draw, so turning it off hides the boxes without
        // clearing them.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("highlight_text")) return;

        // Draw the highlighted word boxes
        if (bitmap == null || imageBounds == null || boxes == null || model == null) return;

        RectF imageRect = getDisplayRect();
        float canvasWidth = imageRect.width();
        // Boxes are given in imageBounds coordinates and are scaled to the display rect, which
        // follows zoom and pan. For example, a 400 px display of 800 px bounds gives a factor of
        // 0.5.
        float factorX = canvasWidth / imageBounds.width();
        float factorY = imageRect.height() / imageBounds.height();

        float deltaX = imageRect.left, deltaY = imageRect.top;
        for (Rect box : boxes) {
            float x1 = (box.left * factorX) + deltaX;
            float y1 = (box.top * factorY) + deltaY;
            float x2 = (box.right * factorX) + deltaX;
            float y2 = (box.bottom * factorY) + deltaY;

            RectF actualBox = new RectF(x1, y1, x2, y2);
            canvas.drawRect(actualBox, highlightPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touch coordinates are view pixels, while boxes are image coordinates: the drag is mapped
        // back into imageBounds coordinates, as onDraw maps the boxes forward.
        int x = (int) event.getX(), y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE: // Fall through
            case MotionEvent.ACTION_UP:
                // Before any boxes are set, moves are ignored but still consumed because the
                // method always returns true.
                if (boxes == null) break;

                // Clear the list each time user drags his finger
                selectedBoxes.clear();

                Rect selection = new Rect(
                        Math.min(downX, x),
                        Math.min(downY, y),
                        Math.max(downX, x),
                        Math.max(downY, y)
                );
                RectF imageRect = getDisplayRect();
                if (imageRect != null && imageBounds != null) {
                    float factorX = imageRect.width() / imageBounds.width();
                    float factorY = imageRect.height() / imageBounds.height();
                    selection.set((int) ((selection.left - imageRect.left) / factorX), (int) ((selection.top - imageRect.top) / factorY),
                            (int) ((selection.right - imageRect.left) / factorX), (int) ((selection.bottom - imageRect.top) / factorY));
                }

                for (Rect box : boxes) {
                    if (Rect.intersects(selection, box)) {
                        selectedBoxes.add(new Rect(box));
                    }
                }

                invalidate();
                break;
        }

        // Always consuming the event means PhotoView's own touch handling for zoom and pan is
        // never reached.
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Kept for onDraw, which skips the highlights until a bitmap has been set.
        this.bitmap = bitmap;
    }

    /**
     * Sets the current scan item model for the image view.
     * The model includes the image URI, OCR data, and other related information.
     * If the image URI is set, the image is loaded either with Glide or directly from the
     * content resolver, depending on a feature flag.
     * If text highlighting is enabled, the bounding boxes are read from the OCR data.
     *
     * @param model the ScanItem containing the image and OCR data
     */
    public void setModel(ScanItem model) {
        this.model = model;
        // Without an image URI, only the model is stored; the bounds and boxes keep their earlier
        // values.
        if (model.source == null) return;

        // Compute the image bounds used to scale the highlight boxes
        if (model.boundingBox != null && model.textBox != null) {
            imageBounds = util.AppUtils.rotateRect(model.boundingBox, model.textBox.width(), model.textBox.height(), model.angle);
        } else if (model.textBox != null) {
            imageBounds = util.AppUtils.rotateRect(model.textBox, model.textBox.width(), model.textBox.height(), model.angle);
        }

        try {
            // Load the image model into glide
            if (FirebaseRemoteConfig.getInstance().getBoolean("image_view_load_with_glide")) {
                util.AppUtils.loadScanBitmap(
                        getContext(),
                        model,
                        new MultiCallback(this, 8)
                );
            } else {
                // Decodes synchronously on the calling thread when Glide loading is off.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), Uri.parse(model.source));
                bitmap = util.AppUtils.cropToRegion(bitmap, model);
                bitmap = util.AppUtils.rotateBitmap(bitmap, model.angle);

                setImageBitmap(bitmap);
                invalidate();
            }
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(new IOException("Could not load image into CustomImageView", e));
        }

        if (FirebaseRemoteConfig.getInstance().getBoolean("highlight_text")) {
            JsonObject ocrData = model.meta;
            List<Rect> boxes = new ArrayList<>();

            // Get all the boundingBoxes from the OCR json
            if (ocrData != null) {
                // Each level of this nested structure is required, but a page without text has no
                // blocks list and a vertex leaves out a coordinate that is 0.
                JsonArray pages = ocrData.get("pages").getAsJsonArray();
                for (JsonElement page : pages) {
                    if (!page.getAsJsonObject().has("blocks")) continue;
                    JsonArray blocks = page.getAsJsonObject().get("blocks").getAsJsonArray();

                    for (JsonElement block : blocks) {
                        JsonArray paragraphs = block.getAsJsonObject().get("paragraphs").getAsJsonArray();

                        for (JsonElement paragraph : paragraphs) {
                            JsonArray words = paragraph.getAsJsonObject().get("words").getAsJsonArray();

                            for (JsonElement word : words) {
                                JsonArray symbols = word.getAsJsonObject().get("symbols").getAsJsonArray();

                                for (JsonElement symbol : symbols) {
                                    JsonArray vertices = symbol.getAsJsonObject().get("boundingBox").getAsJsonObject().get("vertices").getAsJsonArray();

                                    // Get the vertices(corners) for the symbol bounding box
                                    int left = coordinate(vertices.get(0), "x");
                                    int top = coordinate(vertices.get(0), "y");
                                    int right = coordinate(vertices.get(2), "x");
                                    int bottom = coordinate(vertices.get(2), "y");

                                    boxes.add(new Rect(left, top, right, bottom));
                                }
                            }
                        }
                    }
                }
            }

            // Set all the boundingBoxes that will be displayed as a rectangle on the imageView
            setBoxes(boxes);
        }
    }

    /** One coordinate of an OCR vertex; the OCR answer leaves out a coordinate that is 0. */
    private static int coordinate(JsonElement vertex, String axis) {
        JsonElement value = vertex.getAsJsonObject().get(axis);
        return value == null ? 0 : value.getAsInt();
    }

    /**
     * Sets the list of bounding boxes to be highlighted on the image.
     * Each bounding box represents an area of interest on the image, typically obtained from OCR data.
     * The list of bounding boxes is used in the {@link #onDraw(Canvas)} method to draw the highlights.
     *
     * @param boxes the list of {@link Rect} objects representing the bounding boxes of the text to be highlighted
     */
    public void setBoxes(List<Rect> boxes) {
        this.boxes = boxes;
    }
}
