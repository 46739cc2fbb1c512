package app.imagecrop;

/**
 * مقیاس برش جهت تناسب با صفحه ی نمایش و کنترل جایگاه تصویر برش داده شده بر روی صفحه پس از برش
 */
public enum ScaleType {
    /**
     * FIT_CENTER is declared first, so it has ordinal zero.
     */
    FIT_CENTER,
    CENTER,
    CENTER_CROP,
    CENTER_INSIDE
}
