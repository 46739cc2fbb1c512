package app.imagecrop;

/**
 * نمایش خطوط راهنمای تصویر برش
 */
public enum Guidelines {
    /**
     * Three display modes: never, only while touching, or always.
     */
    OFF,
    ON_TOUCH,
    ON
}
