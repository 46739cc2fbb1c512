package images;

/**
 * Receiver of a decoded scan bitmap; BitmapTarget dispatches on the implementing callback's kind.
 */
public interface BitmapCallback {
}
