// Stand-in for Play Billing's BillingClient. It answers unpaid: the client connects (see u2.b_2),
// lists htt_lifetime with a price, holds no purchase, and a purchase flow ends USER_CANCELED
// unless a test sets the answer with setNextPurchaseResult.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.List;

public abstract class BillingClient {
    private static BillingResult nextPurchaseResult;
    private static List<Purchase> nextPurchases;

    public abstract boolean isReady();

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    /** Test hook: the answer the next purchase flow ends with (used once). */
    public static synchronized void setNextPurchaseResult(BillingResult result, List<Purchase> purchases) {
        nextPurchaseResult = result;
        nextPurchases = purchases;
    }

    /** The answer set by a test, or null for the user backing out of the flow; clears it. */
    protected static synchronized Object[] takeNextPurchaseResult() {
        if (nextPurchaseResult == null) {
            return null;
        }
        Object[] answer = {nextPurchaseResult, nextPurchases};
        nextPurchaseResult = null;
        nextPurchases = null;
        return answer;
    }

    /**
     * Play Billing also defines 2, 4, 7 and 12; this stub lacks them.
     */
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }
}
