/*
 * Runs Google Play in-app purchases through one static client and reports each outcome to the
 * screen that started the purchase. initBillingClient must run first to create billingClient with
 * this object. After that, getBillingClient either starts the service connection or queries
 * existing purchases. onPurchasesUpdated checks each delivered purchase, marks the lifetime
 * product premium and acknowledges unacknowledged ones through activityResultHandler. It then
 * tells the registered callback, and turns non-success codes into toasts.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.licenses.ServiceCallback;
import app.multi.ScanListHolder;
import app.parcel.c0_2;
import callbacks.MultiCallback;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dorneza.handwriting.to.text.Activity.FreeTrialActivity;
import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.Activity.UpgradeActivityNew;
import com.dorneza.handwriting.to.text.R;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzu;

import billing.ProductDetailsHandler;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public final class BillingManager implements PurchasesUpdatedListener {
    public static long billingErrorCode = 1000;
    /**
     * Created once by initBillingClient and shared by all instances; every other method
     * dereferences it, so calling them first throws NullPointerException.
     */
    public static u2.b_2 billingClient = null;
    /**
     * The constructor sets this while Instance is built. The null initializer here runs earlier in
     * textual order, so the constructor's value is the one kept.
     */
    public static AppPrefs settings = null;

    // Connects the billing client when it is not ready, otherwise re-queries purchases.
    public final u2.b_2 getBillingClient() {
        if (!billingClient.g()) {
            startConnection();
        } else {
            queryPurchases();
        }
        return billingClient;
    }

    public final void initBillingClient(Context context) {
        // Only the first call with a non-null context creates the client. Later calls are ignored
        // even with another context, and a null context on the first call throws.
        if (billingClient == null) {
            if (context != null) {
                billingClient = new u2.b_2(context, this);
                return;
            }
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
    }

    /**
     * With response code 0 and a non-empty list, each purchase is processed and the method
     * returns. Any other case falls through to the toast mapping, including code 0 with a null or
     * empty list, which shows the unknown-error message.
     */
    @Override // u2.n_2
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        String message;
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0 && purchases != null && purchases.size() > 0) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                String purchaseJson = purchase.getOriginalJson();
                String signature = purchase.getSignature();
                boolean isValid = false;
                try {
                    // If P throws IOException, isValid stays false. Such a purchase gets only the
                    // security toast: no premium flag, no acknowledgement and no screen callback.
                    isValid = util.AppUtils.P(purchaseJson, signature);
                } catch (IOException e) {
                    Log.e("BillingsHelper", "Got an exception trying to validate a purchase: " + e);
                }
                if (!isValid) {
                    Toast.makeText(context, context.getString(R.string.security_issue_not_valid), 1).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.purchase_success_message), 1).show();
                    Log.d("BillingsHelper", "setPremium: purchase - " + purchase);
                    // Only htt_lifetime sets premium; other valid products are still acknowledged
                    // and still notify the callback.
                    if (purchase.getProducts().contains("htt_lifetime")) {
                        settings.setPremium(true);
                    }
                    JSONObject purchaseData = purchase.c;
                    int purchaseState = purchaseData.optInt("purchaseState", 1);
                    // A missing purchaseState counts as 1 and a missing acknowledged flag as true.
                    // Example: state 1 with acknowledged false goes on to acknowledge; state 4, or
                    // no acknowledged key, skips straight to the callback.
                    if ((purchaseState != 4 ? 1 : 2) == 1 && !purchaseData.optBoolean("acknowledged", true)) {
                        // optString yields an empty string when neither key exists, so such a
                        // purchase reaches the isEmpty branch below.
                        String purchaseToken = purchaseData.optString("token", purchaseData.optString("purchaseToken"));
                        u2.b_2 client = billingClient;
                        if (purchaseToken != null) {
                            c0_2 acknowledgeParams = new c0_2();
                            acknowledgeParams.a = purchaseToken;
                            ServiceCallback handler = activityResultHandler;
                            if (client.g()) {
                                // Each branch that does not submit the request logs a result
                                // through client.y, with a different first argument to G (26, 27,
                                // 2). It then passes that same result to
                                // ServiceCallback.logAcknowledgeResponse.
                                if (TextUtils.isEmpty(acknowledgeParams.a)) {
                                    zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                                    f.g_2 logger = client.y;
                                    BillingResult result = u2.u_2.g;
                                    logger.O(h7.a_2.G(26, 3, result));
                                    handler.getClass();
                                    ServiceCallback.logAcknowledgeResponse(result);
                                } else if (!client.E) {
                                    f.g_2 logger2 = client.y;
                                    BillingResult result2 = u2.u_2.b;
                                    logger2.O(h7.a_2.G(27, 3, result2));
                                    handler.getClass();
                                    ServiceCallback.logAcknowledgeResponse(result2);
                                } else if (client.m(new u2.x_2(client, acknowledgeParams, handler, 1), 30000L, new n.a_2(client, handler, 11), client.i()) == null) {
                                    BillingResult result4 = client.k();
                                    client.y.O(h7.a_2.G(25, 3, result4));
                                    handler.getClass();
                                    ServiceCallback.logAcknowledgeResponse(result4);
                                }
                            } else {
                                f.g_2 logger3 = client.y;
                                BillingResult result3 = u2.u_2.j;
                                logger3.O(h7.a_2.G(2, 3, result3));
                                handler.getClass();
                                ServiceCallback.logAcknowledgeResponse(result3);
                            }
                        } else {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    }
                    // Notify the screen that started the purchase
                    ServiceCallback listener = callback;
                    if (listener != null) {
                        ServiceCallback purchaseCallback = listener;
                        Object target = purchaseCallback.target;
                        switch (purchaseCallback.kind) {
                            case 14: {
                                FreeTrialActivity activity = (FreeTrialActivity) target;
                                // Premium is read back from AppPrefs, so a valid non-lifetime
                                // purchase leaves the trial screen open.
                                if (AppPrefs.isPremium()) {
                                    activity.startActivity(new Intent(activity, MainActivity.class));
                                    activity.finish();
                                }
                                break;
                            }
                            default: {
                                UpgradeActivityNew upgradeActivity = (UpgradeActivityNew) target;
                                if (AppPrefs.isPremium()) {
                                    upgradeActivity.updateMemberText();
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // Returning here keeps the error toasts away after a success-code batch, even when
            // every purchase failed validation.
            return;
        }
        if (responseCode == 2) {
            message = "Check Your Network Connection";
        } else if (responseCode == -3) {
            message = "Timeout, Try again later";
        } else if (responseCode == 7) {
            message = "Already You have purchased premium!";
        } else if (responseCode == 5) {
            message = "Something wrong happen.";
        } else {
            message = "An Unknown Error Occur, you can check internet connection";
        }
        // Code 1 is only logged; every other code reaching here shows its mapped message.
        if (responseCode != 1) {
            Toast.makeText(context, message, 0).show();
        }
        Log.d("BillingsHelper", "errorHandle: " + responseCode);
    }

    /**
     * Supplies the purchase toasts, so it must be set before purchase results arrive.
     */
    public Context context;
    /**
     * Built during class initialization, so first use of the class reads AppUtils.appContext
     * through the constructor, and that value must exist by then.
     */
    public static final BillingManager Instance = new BillingManager();
    public ProductDetails purchaseListener = null;
    public boolean pending = false;
    /**
     * The screen to notify after a valid purchase; while null, no screen is told.
     */
    public ServiceCallback callback = null;
    public boolean isLoading = false;

    public final ProductDetailsHandler retryHandler = new ProductDetailsHandler(this, 16);
    /**
     * Handed to every acknowledgement outcome in onPurchasesUpdated.
     */
    public final ServiceCallback activityResultHandler = new ServiceCallback(this, 19);
    /**
     * Receives every response that queryPurchases produces itself, and is passed along with its
     * submitted query.
     */
    public final MultiCallback queryHandler = new MultiCallback(this, 6);

    public BillingManager() {
        settings = AppPrefs.getInstance(util.AppUtils.appContext);
    }

    public final void startConnection() {
        u2.b_2 client = billingClient;
        // A new listener is made on each call. Every early exit reports to it directly without
        // touching t.
        BillingClientStateListener stateListener = new ScanListHolder(this, 14);
        if (client.g()) {
            zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
            f.g_2 logger = client.y;
            BillingResult result = u2.u_2.i;
            zzfe zzv = zzff.zzv();
            zzv.zzi(6);
            logger.P((zzff) zzv.zzc());
            stateListener.onBillingSetupFinished(result);
            return;
        }
        int i = client.t;
        if (i == 1) {
            zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
            f.g_2 logger2 = client.y;
            BillingResult result2 = u2.u_2.d;
            logger2.O(h7.a_2.G(37, 6, result2));
            stateListener.onBillingSetupFinished(result2);
            return;
        }
        if (i == 3) {
            zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            f.g_2 logger3 = client.y;
            BillingResult result3 = u2.u_2.j;
            logger3.O(h7.a_2.G(38, 6, result3));
            stateListener.onBillingSetupFinished(result3);
            return;
        }
        // t is set to 1 before binding and back to 0 on every failing path after it, so a later
        // call can try again. Only a successful bind returns with t still 1.
        i = 1;
        client.t = 1;
        f.g_2 receiverManager = client.w;
        receiverManager.getClass();
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        u2.w_2 receiver = (u2.w_2) receiverManager.c;
        Context context = (Context) receiverManager.b;
        // Registration happens only while receiver.c is false and then sets it, so repeated
        // attempts register the filter once per receiver object.
        if (!receiver.c) {
            context.registerReceiver((u2.w_2) receiver.d.c, intentFilter);
            receiver.c = true;
        }
        zzb.zzi("BillingClient", "Starting in-app billing setup.");
        client.A = new u2.t(client, stateListener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Only the first resolved service counts, and it must be in com.android.vending with a
        // name. i ends as 41 when nothing resolves, 40 for a wrong package or missing name and 39
        // when bindService returns false. It stays 1 when the first entry has no serviceInfo.
        List<ResolveInfo> services = client.x.getPackageManager().queryIntentServices(intent, 0);
        if (services != null && !services.isEmpty()) {
            ServiceInfo serviceInfo = services.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String serviceName = serviceInfo.name;
                if (!"com.android.vending".equals(packageName) || serviceName == null) {
                    zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                    i = 40;
                } else {
                    ComponentName componentName = new ComponentName(packageName, serviceName);
                    Intent intent2 = new Intent(intent);
                    intent2.setComponent(componentName);
                    intent2.putExtra("playBillingLibraryVersion", client.u);
                    if (client.x.bindService(intent2, client.A, 1)) {
                        zzb.zzi("BillingClient", "Service was bonded successfully.");
                        return;
                    } else {
                        zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                        i = 39;
                    }
                }
            }
        } else {
            i = 41;
        }
        // Common exit for every path that did not bind: state reset, i logged through G, and the
        // listener told.
        client.t = 0;
        zzb.zzi("BillingClient", "Billing service unavailable on device.");
        f.g_2 logger5 = client.y;
        BillingResult result4 = u2.u_2.c;
        logger5.O(h7.a_2.G(i, 6, result4));
        stateListener.onBillingSetupFinished(result4);
    }

    public final void queryPurchases() {
        u2.b_2 client = billingClient;
        // When g() is false, queryHandler is answered at once with result j and a list from zzk(),
        // and no query is made.
        if (!client.g()) {
            BillingResult result2 = u2.u_2.j;
            f.g_2 logger2 = client.y;
            logger2.O(h7.a_2.G(2, 9, result2));
            MultiCallback handler2 = queryHandler;
            zzu noPurchases = zzu.zzk();
            handler2.onQueryPurchasesResponse(result2, noPurchases);
            return;
        }
        if (TextUtils.isEmpty("inapp")) {
            zzb.zzj("BillingClient", "Please provide a valid product type.");
            f.g_2 logger3 = client.y;
            BillingResult result3 = u2.u_2.e;
            logger3.O(h7.a_2.G(50, 9, result3));
            MultiCallback handler3 = queryHandler;
            zzu noPurchases2 = zzu.zzk();
            handler3.onQueryPurchasesResponse(result3, noPurchases2);
            return;
        }
        MultiCallback handler4 = queryHandler;
        // The product type is always inapp. If m returns null, the result of k() and a zzk() list
        // go straight to queryHandler.
        if (client.m(new u2.x_2(client, "inapp", handler4, 3), 30000L, new n.a_2(client, handler4, 12), client.i()) == null) {
            BillingResult result = client.k();
            client.y.O(h7.a_2.G(25, 9, result));
            queryHandler.onQueryPurchasesResponse(result, zzu.zzk());
        }
    }
}
