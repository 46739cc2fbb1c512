// Stand-in for Play In-App Review's ReviewException: the error code of a failed request.
package app.review.request;

public final class ReviewException extends Exception {
    public final int errorCode;

    public ReviewException(int errorCode, int kind) {
        super("Review request failed with error code " + errorCode);
        this.errorCode = errorCode;
    }
}
