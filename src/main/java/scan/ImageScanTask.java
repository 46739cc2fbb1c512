package scan;

import android.content.Intent;
import android.net.Uri;

import app.ads.ResultCallback;
import app.ads.ScanHistory;
import app.util.TitleUtils;

import com.dorneza.handwriting.to.text.Activity.MultipleTextExtractActivity;
import com.dorneza.handwriting.to.text.R;
import com.dorneza.handwriting.to.text.helper.HTTSmartCorrectionResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import scan.cache.ScanItem;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Batch scan of one image (kind 2), run on the background executor: the image at {@code index}
 * goes through ScanImageUtility's extraction. Its ScanItem is added to the scan history, whose
 * listener puts it on the batch screen's list; the progress dialog counts each finished image and
 * closes after the last one.
 */
public final class ImageScanTask implements Runnable, ResultCallback {
    public final MultipleTextExtractActivity activity;
    public final int index;
    public final AtomicInteger completed;
    public final int kind;
    public ScanItem item;

    public ImageScanTask(MultipleTextExtractActivity activity, int index, AtomicInteger completed, int kind) {
        this.activity = activity;
        this.index = index;
        this.completed = completed;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // String.valueOf accepts both Uri and String entries; index must lie within imageUris, or
        // get throws.
        Uri uri = Uri.parse(String.valueOf(activity.imageUris.get(index)));
        ScanItem scanItem = new ScanItem();
        scanItem.source = uri.toString();
        // The EXIF rotation is read before extraction so the item carries the angle its image
        // needs.
        scanItem.angle = util.AppUtils.getExifRotation(activity, uri);
        // Kept so that onResult can attach a later smart correction to this scan.
        this.item = scanItem;
        // The extraction may show a toast, so it starts on the UI thread.
        activity.runOnUiThread(() -> activity.imageLoader.startExtraction(uri, this, scanItem));
    }

    @Override
    public final void onItemReady(ScanItem scanItem) {
        // A scan whose title is empty gets a generated label before it enters the history.
        if (TitleUtils.isEmpty(scanItem.getTitle())) {
            scanItem.label = TitleUtils.generate();
        }
        ScanHistory.INSTANCE.addResult(scanItem);
        onScanFinished();
    }

    @Override
    public final void onFailure(Throwable t) {
        // Failures count too, so the dialog still closes when some images fail.
        onScanFinished();
    }

    /**
     * A smart correction of this scan is kept with it, selected by the text screen's auto-select
     * rule, and sent to a text screen that shows it; a failed one (null) keeps the original.
     */
    @Override
    public final void onResult(HTTSmartCorrectionResult result) {
        ScanItem scanItem = this.item;
        // A correction that arrives before run has set item, or a failed one, is dropped.
        if (result == null || scanItem == null) {
            return;
        }
        scanItem.correction = result;
        // resolved needs both an actual correction and remote config's auto_select_magic set to
        // true.
        scanItem.resolved = scanItem.hasCorrection() && FirebaseRemoteConfig.getInstance().getBoolean("auto_select_magic");
        scanItem.startTimeNanos = 0;
        // The same item is added again, now carrying its correction, so history listeners see the
        // update.
        ScanHistory.INSTANCE.addResult(scanItem);
        Intent intent = new Intent("com.dorneza.handwriting.to.text.SMART_CORRECTION");
        // setPackage limits the broadcast to receivers in this app.
        intent.setPackage(activity.getPackageName());
        intent.putExtra("SCAN_ID", scanItem.uuid);
        intent.putExtra("SMART_CORRECTION_RESULT", new Gson().toJson(result));
        activity.sendBroadcast(intent);
    }

    /** Counts this image; with 3 images the dialog reads 2/3 after the first and closes after the third. */
    public final void onScanFinished() {
        // Tasks finish on different threads, hence the atomic counter. done is captured before
        // posting, so each task reports its own count.
        int done = completed.incrementAndGet();
        int total = activity.imageUris.size();
        activity.runOnUiThread(() -> {
            // The dialog closes once every image has been counted, failures included.
            if (done >= total) {
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
            } else if (activity.progressText != null) {
                activity.progressText.setText(activity.getString(R.string.scanning_images) + (done + 1) + "/" + total);
            }
            activity.updateRemainingCount();
        });
    }
}
