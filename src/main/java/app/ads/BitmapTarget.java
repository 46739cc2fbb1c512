/*
 * Glide target that receives a decoded bitmap, straightens, crops and re-rotates it using a
 * ScanItem, then shows it in the view the MultiCallback points to. The callback's caseId picks the
 * view type and the cast applied to its target.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.history.ui.GridItemHolder;
import app.history.ui.HistoryItemHolder;
import callbacks.MultiCallback;
import com.dorneza.handwriting.to.text.views.HTTImageView;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import images.BitmapCallback;
import scan.cache.ScanItem;

public final class BitmapTarget extends CustomTarget {
    public final ScanItem imageInfo;
    public final BitmapCallback viewHolder;

    /**
     * Requests the load at the given width and height through CustomTarget.
     */
    public BitmapTarget(ScanItem scanItem, int width, int height, BitmapCallback callback) {
        super(width, height);
        this.imageInfo = scanItem;
        this.viewHolder = callback;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        ScanItem scanItem = this.imageInfo;
        // Rotates by 360 minus the angle to undo the item's rotation, crops with the ScanItem,
        // then rotates by the angle again; for angle 90 that is rotate 270, crop, rotate 90.
        Bitmap rotateBitmap = util.AppUtils.rotateBitmap(util.AppUtils.cropToRegion(util.AppUtils.rotateBitmap(bitmap, 360 - scanItem.angle), scanItem), scanItem.angle);
        // The callback must be a MultiCallback, or this cast throws ClassCastException.
        MultiCallback callback = (MultiCallback) this.viewHolder;
        int caseId = callback.caseId;
        Object target = callback.target;
        switch (caseId) {
            case 3:
                ((GridItemHolder) target).thumbnail.setImageBitmap(rotateBitmap);
                return;
            case 4:
                ((HistoryItemHolder) target).thumbnail.setImageBitmap(rotateBitmap);
                return;
            case 5:
                ((ImageView) target).setImageBitmap(rotateBitmap);
                return;
            // Any caseId other than 3, 4 or 5 lands here, so the target must then be an
            // HTTImageView; invalidate forces it to redraw.
            default:
                HTTImageView imageView = (HTTImageView) target;
                int offset = HTTImageView.defaultOffset;
                imageView.setImageBitmap(rotateBitmap);
                imageView.invalidate();
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    /**
     * Uses CustomTarget's default size, which in Glide means the original image size.
     */
    public BitmapTarget(ScanItem scanItem, BitmapCallback callback) {
        this.imageInfo = scanItem;
        this.viewHolder = callback;
    }
}
