// Stand-in for Play Billing's internal table of canned results (BillingResults).
package u2;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

public final class u_2 {
    public static final BillingResult b = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support the feature.");
    public static final BillingResult c = result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    public static final BillingResult d = result(BillingResponseCode.DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.");
    public static final BillingResult e = result(BillingResponseCode.DEVELOPER_ERROR, "Product type can't be empty.");
    public static final BillingResult g = result(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
    public static final BillingResult i = result(BillingResponseCode.OK, "");
    public static final BillingResult j = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
    public static final BillingResult SERVICE_TIMEOUT = result(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final BillingResult ERROR = result(BillingResponseCode.ERROR, "An internal error occurred.");
    public static final BillingResult USER_CANCELED = result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow.");
    public static final BillingResult ITEM_NOT_OWNED = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
