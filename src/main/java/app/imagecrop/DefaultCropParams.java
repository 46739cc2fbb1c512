/*
 * Supplies a shared crop result with no image or rectangle, an empty points array, zero sizes and
 * a cancellation error.
 */
package app.imagecrop;

import com.canhub.cropper.CropImageView.CropResult;

/**
 * Crop result that carries a {@link CropCancelledException}.
 */
public final class DefaultCropParams extends CropResult {
    public static final DefaultCropParams DEFAULT = new DefaultCropParams();

    public DefaultCropParams() {
        super(null, null, null, null, new CropCancelledException(), new float[]{}, null, null, 0, 0);
    }
}
