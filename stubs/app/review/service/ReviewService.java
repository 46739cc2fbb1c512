// Stand-in for Play In-App Review's connection to the Play Store service (never present here).
package app.review.service;

import app.review.tasks.TaskSource;

public final class ReviewService {
    public final void execute(Runnable request, TaskSource source) {
        request.run();
    }
}
