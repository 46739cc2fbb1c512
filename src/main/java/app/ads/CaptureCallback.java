package app.ads;

/**
 * Reports whether a load ended in success or failure.
 */
public interface CaptureCallback {
    void h();

    void c();
}
