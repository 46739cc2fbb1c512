// Stand-in for Play Billing's internal failure-log builder.
package h7;

import com.android.billingclient.api.BillingResult;

public final class a_2 {
    public static Object G(int reason, int operation, BillingResult result) {
        return "failure reason=" + reason + " operation=" + operation + " response=" + result.getResponseCode()
                + " " + result.getDebugMessage();
    }
}
