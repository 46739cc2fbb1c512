// Stand-in for Play In-App Review's client: there is no Play Store review service here.
package app.review.client;

import android.content.Context;

import app.core.Logger;
import app.review.service.ReviewService;

public final class ReviewHelper {
    public static final Logger LOGGER = new Logger("PlayCore");

    public final String packageName;
    public final ReviewService service = null;

    public ReviewHelper(Context context) {
        this.packageName = context.getPackageName();
    }
}
