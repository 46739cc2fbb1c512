// Stand-in for Play In-App Review's ReviewManager: launching a review flow only answers that it finished.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/**
 * Unlike Play's ReviewManager, this stub has no requestReviewFlow.
 */
public interface ReviewManager {
    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
