/*
 * Two crop outline shapes: a rectangle or an oval.
 */
package app.imagecrop;

public enum ShapeType {
    RECTANGLE,
    OVAL
}
