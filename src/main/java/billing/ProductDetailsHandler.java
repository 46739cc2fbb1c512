package billing;

import android.content.SharedPreferences;

import app.ads.AppPrefs;
import app.ads.BillingManager;
import app.licenses.ServiceCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.dorneza.handwriting.to.text.Activity.UpgradeActivityNew;

import java.util.List;

/**
 * Callbacks told apart by kind. Kind 16: BillingManager's product-details
 * answer for htt_lifetime.
 */
public final class ProductDetailsHandler implements ProductDetailsResponseListener {
    public final Object target;
    public final int kind;

    public ProductDetailsHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 16: keeps the lifetime product, caches its price for offline use (OFFLINE_KEY_4) and,
     * if a screen was waiting for it, refreshes the upgrade screen's price (kind 14, the free-trial
     * screen, reads the price only when it opens).
     */
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        BillingManager manager = (BillingManager) this.target;
        // On an error code or an empty list nothing changes: the cached price and pending stay as
        // they were.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) {
            return;
        }
        // Only the first product is used; the query asks for the single lifetime product.
        ProductDetails details = productDetailsList.get(0);
        manager.purchaseListener = details;
        SharedPreferences.Editor editor = AppPrefs.sharedPreferences.edit();
        // getOneTimePurchaseOfferDetails() is null for a subscription, so this product must be a
        // one-time purchase.
        editor.putString("OFFLINE_KEY_4", details.getOneTimePurchaseOfferDetails().getFormattedPrice());
        editor.apply();
        ServiceCallback callback = manager.callback;
        if (manager.pending && callback != null) {
            // Cleared before the refresh so that a later answer does not refresh the screen again.
            manager.pending = false;
            // For any kind other than 14, the target must be an UpgradeActivityNew.
            if (callback.kind != 14) {
                ((UpgradeActivityNew) callback.target).updateLifetimeText();
            }
        }
    }
}
