package callbacks;

import app.ads.BillingManager;
import app.ads.ConsentStatusListener;
import app.licenses.ServiceCallback;
import app.listeners.CameraResultHandler;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.io.IOException;
import java.util.List;

import images.BitmapCallback;

/**
 * Callbacks told apart by caseId. 3, 4, 5 and 8: a scan bitmap for a
 * view, which BitmapTarget puts in place itself. 6: BillingManager's owned-purchases answer. 7:
 * the consent form failed to load. 13: the consent form was dismissed.
 */
public final class MultiCallback implements BitmapCallback, PurchasesResponseListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentForm.OnConsentFormDismissedListener {
    public final Object target;
    public final int caseId;

    public MultiCallback(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    /** Case 6: an owned lifetime purchase that passes the signature check turns premium on. */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // Any response code other than 0 returns early, and this method never sets premium to
        // false, so a failed query leaves premium as it was.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        // An empty list changes nothing; one matching purchase is enough to turn premium on.
        for (Purchase purchase : purchases) {
            try {
                if (purchase.getProducts().contains("htt_lifetime")
                        && util.AppUtils.P(purchase.getOriginalJson(), purchase.getSignature())) {
                    BillingManager.settings.setPremium(true);
                }
            } catch (IOException e) {
                android.util.Log.e("BillingsHelper", "Got an exception trying to validate a purchase: " + e);
            }
        }
    }

    /** Case 7: without a form the consent step is over for the waiting listener. */
    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        ((ConsentStatusListener) this.target).onDismissed();
    }

    /** Case 13: once the form is gone the main screen starts its services. */
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // target must be a ServiceCallback whose own target is a CameraResultHandler; any other
        // shape throws ClassCastException.
        MainActivity.initServices(((CameraResultHandler) ((ServiceCallback) this.target).target).activity);
    }
}
