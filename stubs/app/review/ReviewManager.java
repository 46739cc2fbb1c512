// Stand-in for Play In-App Review's ReviewManager implementation: with no review service on this
// device the request fails, so a review flow is never launched.
package app.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;

import app.review.client.ReviewHelper;

public final class ReviewManager implements com.google.android.play.core.review.ReviewManager {
    public final Object helper;

    public ReviewManager(ReviewHelper helper) {
        this.helper = helper;
    }

    /**
     * Shows nothing, unlike Play; completes at once.
     */
    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
