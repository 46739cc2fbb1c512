// Stand-in for Play Billing's calls to the store service, answered by the
// stand-in store: kind 0 product details, kind 1 acknowledge, kind 3 query purchases.
package u2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.licenses.ServiceCallback;
import app.parcel.c0_2;

public final class x_2 implements Callable<Object> {
    // The one product the stand-in store sells.
    static final String LIFETIME_JSON = "{\"productId\":\"htt_lifetime\",\"type\":\"inapp\","
            + "\"title\":\"Lifetime Premium\",\"name\":\"Lifetime Premium\","
            + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$5.99\","
            + "\"priceAmountMicros\":5990000,\"priceCurrencyCode\":\"USD\"}}";

    private final b_2 client;
    private final Object arg;
    private final Object listener;
    private final int kind;

    public x_2(b_2 client, Object arg, Object listener, int kind) {
        this.client = client;
        this.arg = arg;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0: {
                ArrayList<ProductDetails> found = new ArrayList<>();
                for (Object item : ((QueryProductDetailsParams) arg).productList) {
                    QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) item;
                    ProductDetails details = new ProductDetails(LIFETIME_JSON);
                    if (details.getProductId().equals(product.productId)
                            && details.getProductType().equals(product.productType)) {
                        found.add(details);
                    }
                }
                ((ProductDetailsResponseListener) listener).onProductDetailsResponse(u_2.i, found);
                return null;
            }
            case 1: {
                String token = ((c0_2) arg).a;
                BillingResult result = u_2.ITEM_NOT_OWNED;
                for (Purchase purchase : client.heldPurchases) {
                    if (token.equals(purchase.getPurchaseToken())) {
                        result = u_2.i;
                    }
                }
                // Only a null check: the real client hands the result to the listener's
                // onAcknowledgePurchaseResponse, but here ServiceCallback.logAcknowledgeResponse
                // gets it instead.
                listener.getClass();
                ServiceCallback.logAcknowledgeResponse(result);
                return null;
            }
            default: {
                List<Purchase> owned = new ArrayList<>();
                for (Purchase purchase : client.heldPurchases) {
                    if ("inapp".equals(arg)) {
                        owned.add(purchase);
                    }
                }
                ((PurchasesResponseListener) listener).onQueryPurchasesResponse(u_2.i, zzu.zzj(owned));
                return null;
            }
        }
    }
}
