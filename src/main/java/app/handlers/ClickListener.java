package app.handlers;

import android.app.Activity;
import android.view.View;

import app.ads.BillingManager;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;

/**
 * Click listeners told apart by kind (one shrinker lambda group). Kind 7: the text screen's
 * gift counter opens the upgrade screen. Kind 8: the upgrade screen's
 * purchase button.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7: {
                // The text screen's gift counter: more scans come with the upgrade.
                com.dorneza.handwriting.to.text.Activity.TextExtractActivity activity =
                        (com.dorneza.handwriting.to.text.Activity.TextExtractActivity) this.target;
                activity.upgradeLauncher.launch(new android.content.Intent(activity,
                        com.dorneza.handwriting.to.text.Activity.UpgradeActivityNew.class));
                return;
            }
            case 8:
                launchLifetimePurchase((Activity) this.target);
                return;
            default:
                return;
        }
    }

    /**
     * Starts the store's purchase flow for the lifetime product; the answer reaches
     * BillingManager.onPurchasesUpdated. Nothing happens until the product details have arrived.
     */
    public static void launchLifetimePurchase(Activity activity) {
        ProductDetails details = BillingManager.Instance.purchaseListener;
        if (details != null) {
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                    .build();
            BillingManager.billingClient.launchBillingFlow(activity, params);
        }
    }
}
