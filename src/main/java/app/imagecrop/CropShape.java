package app.imagecrop;

/**
 * ایشکال برش تصویر
 */
public enum CropShape {
    RECTANGLE,
    OVAL,
    /**
     * Both of the next two values are rectangles, each limited by name to one axis.
     */
    RECTANGLE_VERTICAL_ONLY,
    RECTANGLE_HORIZONTAL_ONLY
}
