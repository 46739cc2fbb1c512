package app.imagecrop;

/**
 * گزینه ای ابعاد درخواست.
 * گزینه ارائ شده با یک روش مقیاس بندی استفاده خواهد شد
 */
public enum RequestSizeOptions {
    /**
     * NONE applies no scaling; each other value selects one scaling method.
     */
    NONE,
    SAMPLING,
    RESIZE_INSIDE,
    RESIZE_FIT,
    RESIZE_EXACT
}
