/*
 * Receives the crop view together with the result it produced.
 */
package app.imagecrop;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropImageView.CropResult;

public interface CropCallback {
    public void onImageSet(final CropImageView view, final CropResult res);
}
