package app.callbacks;

import android.view.View;

import com.canhub.cropper.CropImageView;
import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;
import com.dorneza.handwriting.to.text.R;

/**
 * The crop on the text screen is done: the crop view gives way to the text screen and the
 * (cropped, or on failure the original) image is scanned.
 */
public final class CropCompleteListener implements CropImageView.OnCropImageCompleteListener {
    public final TextExtractActivity activity;

    public CropCompleteListener(TextExtractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        TextExtractActivity activity = this.activity;
        // The views are switched back before onCropResult, so the text screen shows whether the
        // crop succeeded or failed.
        activity.findViewById(R.id.cropContainer).setVisibility(View.GONE);
        activity.findViewById(R.id.scanTitleContainer).setVisibility(View.VISIBLE);
        activity.textArea.setVisibility(View.VISIBLE);
        activity.bottomNav.setVisibility(View.VISIBLE);
        activity.onCropResult(result);
    }
}
