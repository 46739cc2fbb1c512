/*
 * Holds a single crop screen activity reference as one final field.
 */
package app.imagecrop;

import com.canhub.cropper.CropImageActivity;

public final class CropActivityHolder {
    public final CropImageActivity activity;

    public CropActivityHolder(final CropImageActivity activity) {
        this.activity = activity;
    }
}
