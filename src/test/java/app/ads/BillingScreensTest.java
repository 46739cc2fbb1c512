/*
 * Robolectric tests drive the upgrade, free-trial and reward screens against the billing client
 * that Fixtures.installPlayStoreBilling sets up, and judge the outcome by AppPrefs.isPremium, the
 * member text, the price label and toasts. setUp clears BillingManager's static client, product
 * details, pending flag and callback before each test, and clears the client's queued purchase
 * result, so no test starts with a connection or purchase left by an earlier one. Each screen is
 * built with setup() and then the main looper is idled, so the billing connection, the product
 * query and any purchase result are delivered before the assertions read the views.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dorneza.handwriting.to.text.Activity.FreeTrialActivity;
import com.dorneza.handwriting.to.text.Activity.HTTRewardActivity;
import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.Activity.UpgradeActivityNew;
import com.dorneza.handwriting.to.text.Fixtures;
import com.dorneza.handwriting.to.text.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: the upgrade and reward screens with the Play Billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingScreensTest {
    /**
     * The Robolectric application, used for the preferences, the billing setup and the package
     * name written into the purchase JSON.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The billing client and the screen bindings are static: start each test unbound.
        BillingManager.billingClient = null;
        // BillingManager is given this run's AppPrefs instance, so it works with the same
        // preferences that the assertions read.
        BillingManager.settings = AppPrefs.getInstance(app);
        BillingManager.Instance.purchaseListener = null;
        BillingManager.Instance.pending = false;
        BillingManager.Instance.callback = null;
        // With nothing queued, a purchase click ends without a purchase, which the
        // cancelled-purchase test relies on.
        BillingClient.setNextPurchaseResult(null, null);
        // Billing is installed after the static fields are cleared, so the first screen of each
        // test connects from scratch.
        Fixtures.installPlayStoreBilling(app);
    }

    private UpgradeActivityNew openUpgradeScreen() {
        // setup() runs create, start and resume, and idling then delivers the connection and the
        // product details, so the price text is set by the time the test reads it.
        ActivityController<UpgradeActivityNew> controller = Robolectric.buildActivity(UpgradeActivityNew.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private void clickPurchase(UpgradeActivityNew activity) {
        // According to ViewClickHandler, this click reaches launchLifetimePurchase, which does
        // nothing unless product details have arrived. Idling afterwards runs whatever purchase
        // answer was queued.
        activity.findViewById(R.id.buttonPurchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void upgradeScreenShowsTheStorePrice() {
        UpgradeActivityNew activity = openUpgradeScreen();

        // The connection made during openUpgradeScreen must be ready. Otherwise the price could
        // not have been loaded.
        assertTrue(BillingManager.billingClient.isReady());
        // On this screen the price reads "$5.99". The free-trial screen shows the same product as
        // "5.99 USD".
        assertEquals("Lifetime Premium - $5.99", ((TextView) activity.findViewById(R.id.tvLifeTime)).getText().toString());
        assertEquals(activity.getString(R.string.your_are_free_member),
                ((TextView) activity.findViewById(R.id.member_text)).getText().toString());
    }

    @Test
    public void cancelledPurchaseLeavesTheUserFree() {
        UpgradeActivityNew activity = openUpgradeScreen();

        // setUp queued no purchase result, so the flow returns no purchase and the member text
        // stays on the free wording.
        clickPurchase(activity);

        assertFalse(AppPrefs.isPremium());
        assertEquals(activity.getString(R.string.your_are_free_member),
                ((TextView) activity.findViewById(R.id.member_text)).getText().toString());
    }

    @Test
    public void purchaseFailingTheLicenceCheckLeavesTheUserFree() throws Exception {
        UpgradeActivityNew activity = openUpgradeScreen();
        // An unacknowledged, purchased htt_lifetime order. Per the test's name, the second
        // argument is a signature that the licence check rejects.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.0000-0000-0000-00000\",\"packageName\":\""
                + app.getPackageName() + "\",\"productId\":\"htt_lifetime\",\"purchaseTime\":1700000000000,"
                + "\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":false}",
                "c2lnbmVkIGJ5IG5vYm9keQ==");
        // Queued before the click, so this OK response carrying the one purchase is what the
        // purchase flow returns.
        BillingClient.setNextPurchaseResult(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));

        clickPurchase(activity);

        assertFalse(AppPrefs.isPremium());
        // The rejected licence is reported as the security_issue_not_valid toast, and premium
        // stays off.
        assertEquals(activity.getString(R.string.security_issue_not_valid), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.your_are_free_member),
                ((TextView) activity.findViewById(R.id.member_text)).getText().toString());
    }

    @Test
    public void freeTrialScreenShowsTheStorePriceAndContinueWithAdsGoesHome() {
        // The first visit connects billing and loads the product; the screen reads it when it opens.
        Robolectric.buildActivity(FreeTrialActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        FreeTrialActivity activity = Robolectric.buildActivity(FreeTrialActivity.class).setup().get();

        assertEquals("Lifetime Premium - 5.99 USD", ((TextView) activity.findViewById(R.id.tvLifeTime)).getText().toString());
        // Continue-with-ads starts MainActivity and finishes the trial screen, and premium stays
        // off.
        activity.findViewById(R.id.tvConWithAds).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(AppPrefs.isPremium());
    }

    @Test
    public void rewardScreenWithTheFlagOffGoesHome() {
        // During setup the reward screen starts MainActivity and finishes itself, with no user
        // action.
        HTTRewardActivity activity = Robolectric.buildActivity(HTTRewardActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
