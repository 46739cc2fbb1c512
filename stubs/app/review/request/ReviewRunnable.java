// Stand-in for Play In-App Review's request-review-flow call to the service: without a service it
// fails the task.
package app.review.request;

import app.review.client.ReviewHelper;
import app.review.tasks.TaskSource;

public final class ReviewRunnable implements Runnable {
    public final ReviewHelper helper;
    public final TaskSource source;
    public final TaskSource result;
    public final int kind;

    public ReviewRunnable(ReviewHelper helper, TaskSource source, TaskSource result, int kind) {
        this.helper = helper;
        this.source = source;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        result.task.setException(new ReviewException(-1, 1));
    }
}
