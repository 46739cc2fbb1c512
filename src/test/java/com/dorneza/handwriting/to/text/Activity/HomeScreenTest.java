/*
 * Drives the home screen's ways into a scan (camera card with its runtime permission, gallery
 * document picker, images shared in through ACTION_SEND) and the gates that stop one: no gift
 * scans left, no network, or several images from a free user. setUp resets the static state that
 * survives between tests in one JVM: FileProvider roots, scan history, the signed-in user, billing
 * statics and the network state. Each test opens MainActivity through openHome, which idles the
 * main looper so posted work runs. It then takes the next started intent from ShadowActivity to
 * see which screen opened and with which URI extra.
 */
package com.dorneza.handwriting.to.text.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.TextView;

import app.ads.AppPrefs;
import app.ads.BillingManager;

import com.android.billingclient.api.BillingClient;
import com.dorneza.handwriting.to.text.Fixtures;
import com.dorneza.handwriting.to.text.R;
import com.dorneza.handwriting.to.text.views.HTTGridView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import scan.cache.ScanItem;

/** Issue 3: the home screen's camera, gallery and share-in jobs and the gates around them. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Fixed content URIs that only travel through as intent extras; no file behind them is read
     * here.
     */
    private static final Uri IMAGE = Uri.parse("content://media/external/images/media/1");
    private static final Uri IMAGE_2 = Uri.parse("content://media/external/images/media/2");

    private Application app;
    private AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Fixtures.forgetFileProviderRoots();
        // The home screen's grid shows the scan history, which earlier tests may have filled.
        Fixtures.freshScanHistory(app);
        prefs = AppPrefs.getInstance(app);
        // The splash signs the user in before the home screen opens.
        FirebaseAuth.getInstance().currentUser = new com.google.firebase.auth.internal.DefaultFirebaseUser(new com.google.firebase.auth.internal.DefaultUserInfo("user-1"), true);
        // Billing statics outlive a test: start unbound, with the Play Store's billing service on the device.
        BillingManager.billingClient = null;
        BillingManager.settings = prefs;
        BillingManager.Instance.purchaseListener = null;
        BillingClient.setNextPurchaseResult(null, null);
        Fixtures.installPlayStoreBilling(app);
        Fixtures.setOnline(app, true);
    }

    /**
     * Runs every task queued on the main looper; results posted from clicks or activity results
     * show up only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A free user with gift scans used up to {@code used} of {@code total}. */
    private void giftScans(int total, int used) {
        // Both counters go in one commit; total equal to used means no gift scans are left.
        AppPrefs.sharedPrefs.edit().putInt("TOTAL_GIFT_SCANS", total).putInt("USED_GIFT_SCANS", used).commit();
    }

    private MainActivity openHome(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private MainActivity openHome() {
        return openHome(new Intent(app, MainActivity.class));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call sees the following
     * one or null.
     */
    private static Intent nextStarted(MainActivity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void assertOpensScan(MainActivity activity, Uri uri) {
        assertEquals(uri.toString(), nextStarted(activity, TextExtractActivity.class).getStringExtra("SOURCE_IMAGE_URI"));
    }

    /** Takes a photo through the camera card (permission granted) and returns the camera's answer. */
    private static void takePhoto(MainActivity activity) {
        // Assumes the camera permission is granted, so the click starts the capture intent
        // directly. The camera's reply carries no data, since the photo goes to the EXTRA_OUTPUT
        // URI.
        activity.findViewById(R.id.camera_layout).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
    }

    /** Picks images in the gallery card's document picker. */
    private static Intent pickFromGallery(MainActivity activity, Uri... uris) {
        activity.findViewById(R.id.gallery_layout).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        Intent data = new Intent();
        // No URIs sends an empty result with neither data nor clip, one URI goes in setData, and
        // several go into ClipData, e.g. IMAGE and IMAGE_2 become a clip of two items.
        if (uris.length == 1) {
            data.setData(uris[0]);
        } else if (uris.length > 1) {
            ClipData clip = ClipData.newRawUri("images", uris[0]);
            for (int i = 1; i < uris.length; i++) {
                clip.addItem(new ClipData.Item(uris[i]));
            }
            data.setClipData(clip);
        }
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, data);
        idle();
        // The picker intent is returned so tests can check its action, type and multiple-selection
        // flag.
        return open;
    }

    private static AlertDialog latestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void cameraCardAsksForThePermissionThenCaptures() {
        MainActivity activity = openHome();
        activity.findViewById(R.id.camera_layout).performClick();

        // The request code 14 recorded here is the one handed back to onRequestPermissionsResult
        // below.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(14, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // On Android, requesting permissions starts an ACTION_REQUEST_PERMISSIONS activity, which
        // Robolectric records.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // A denial gives the permission_denied toast and starts nothing.
        activity.onRequestPermissionsResult(14, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Granted in the shadow as well, so the app's own permission check agrees with the GRANTED
        // result passed next.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(14, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void photoIsSavedThroughTheFileProviderAndOpensTheScan() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = openHome();
        activity.findViewById(R.id.camera_layout).performClick();

        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo's target must be a FileProvider content URI under the app's ".provider"
        // authority, named HandWritingToText_ followed by eight digits, an underscore and six
        // digits, with a .jpg extension.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());
        assertTrue(output.getPath(), output.getPath().matches("/files/HandWritingToText_\\d{8}_\\d{6}\\.jpg"));

        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
        assertOpensScan(activity, output);
    }

    @Test
    public void photoOfAFreeUserWithoutScansOffersTheRewardAndWatchAdWithoutAnAdOpensTheScan() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Ten of ten used, so the photo leads to the reward dialog instead of the scan.
        giftScans(10, 10);
        MainActivity activity = openHome();
        takePhoto(activity);

        AlertDialog dialog = latestDialog();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The rewarded ad stand-in has no fill, so no ad is loaded.
        assertNull(activity.rewardedAd);
        // Watch Ad with no loaded ad still closes the dialog, sets UNLOCKED_SCAN and opens the
        // scan.
        dialog.findViewById(R.id.tvWatchAd).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(AppPrefs.sharedPrefs.getBoolean("UNLOCKED_SCAN", false));
        assertOpensScan(activity, activity.imageUri);
    }

    @Test
    public void photoOfflineShowsTheNoInternetDialogWhoseTryNowChecksAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        giftScans(10, 0);
        // With gift scans left, the network becomes the only gate.
        Fixtures.setOnline(app, false);
        MainActivity activity = openHome();
        takePhoto(activity);

        AlertDialog dialog = latestDialog();
        assertEquals(activity.getString(R.string.internet_connection_required), shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Fixtures.setOnline(app, true);
        // Try Now runs after the network is back, so the same photo goes on to the scan.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertOpensScan(activity, activity.imageUri);
    }

    @Test
    public void galleryWithOneImageOpensTheScan() {
        MainActivity activity = openHome();
        Intent open = pickFromGallery(activity, IMAGE);

        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        assertEquals("image/*", open.getType());
        // The default passed is true, so this fails both when the flag is true and when the extra
        // is missing: a free user's picker is single-select.
        assertFalse(open.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        assertOpensScan(activity, IMAGE);
    }

    @Test
    public void galleryWithNoImageOrSeveralForAFreeUserShowsAToast() {
        MainActivity activity = openHome();
        String failed = activity.getString(R.string.failed_prem_due_exc_);

        // Both an empty pick and a two-image pick by a free user end in the same
        // failed_prem_due_exc_ toast.
        pickFromGallery(activity);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // Clears the first toast so the next assertion sees only the two-image case.
        ShadowToast.reset();
        pickFromGallery(activity, IMAGE, IMAGE_2);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void galleryWithSeveralImagesForAPremiumUserOpensTheBatchScan() {
        prefs.setPremium(true);
        MainActivity activity = openHome();
        Intent open = pickFromGallery(activity, IMAGE, IMAGE_2);

        // For a premium user the picker allows several images; the default false makes a missing
        // extra fail.
        assertTrue(open.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent batch = nextStarted(activity, MultipleTextExtractActivity.class);
        // The batch screen receives the picked URIs in pick order as a parcelable list.
        assertEquals(Arrays.asList(IMAGE, IMAGE_2), batch.getParcelableArrayListExtra("MULTIPLE_IMAGE_URI"));
    }

    @Test
    public void rewardDialogPurchaseStartsTheBillingFlowWhichEndsUnpaid() {
        giftScans(10, 10);
        MainActivity activity = openHome();
        // A non-null purchase listener shows the product loaded when the screen opened.
        assertNotNull("the product did not load", BillingManager.Instance.purchaseListener);
        pickFromGallery(activity, IMAGE);

        AlertDialog dialog = latestDialog();
        // Drops earlier log lines so the check below sees only this purchase's logs.
        ShadowLog.clear();
        dialog.findViewById(R.id.btnPurchase).performClick();
        idle();

        assertFalse(dialog.isShowing());
        // The stand-in store answers as a user backing out of the purchase.
        assertTrue(ShadowLog.getLogsForTag("BillingsHelper").stream().anyMatch(log -> log.msg.equals("errorHandle: 1")));
        assertFalse(AppPrefs.isPremium());
        // The unpaid flow leaves the user free and opens no scan.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sharedImageOpensTheScan() {
        giftScans(10, 0);
        // ACTION_SEND with one EXTRA_STREAM image and gift scans left goes straight to the scan.
        MainActivity activity = openHome(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, IMAGE));
        assertOpensScan(activity, IMAGE);
    }

    @Test
    public void sharedImagesWithoutAStreamOrFromAFreeUserShowAToast() {
        // ACTION_SEND without an EXTRA_STREAM gives the fixed error toast.
        openHome(new Intent(Intent.ACTION_SEND).setType("image/jpeg"));
        assertEquals("Error: found an issue with the shared image", ShadowToast.getTextOfLatestToast());

        ArrayList<Uri> images = new ArrayList<>(Arrays.asList(IMAGE, IMAGE_2));
        // Several shared images from a free user are refused with please_purchase_ and open
        // nothing.
        MainActivity activity = openHome(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, images));
        assertEquals(activity.getString(R.string.please_purchase_), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cropCheckboxStoresTheSetting() {
        MainActivity activity = openHome();
        CheckBox crop = activity.findViewById(R.id.crop_checkbox);
        // With nothing stored the crop box starts checked.
        assertTrue(crop.isChecked());

        crop.performClick();
        // The default true makes the check fail unless the click stored false.
        assertFalse(AppPrefs.prefs.getBoolean("SHOW_CROP_FUNCTIONALITY", true));
    }

    @Test
    public void firstOnlineStartGivesTenGiftScansAndTheCounterShowsWhatIsLeft() throws Exception {
        MainActivity activity = openHome();
        TextView counter = activity.findViewById(R.id.tvGiftToolbar);

        // The first online start grants ten gift scans, and the counter shows all ten. The user's
        // database node records giftScans as 0 and isGiftTaken as true.
        assertEquals(10, prefs.getTotalGiftScans());
        assertEquals("10", counter.getText().toString());
        JsonObject saved = FirebaseDatabase.getInstance().read().getAsJsonObject("user-1");
        assertEquals(0, saved.get("giftScans").getAsInt());
        assertTrue(saved.get("isGiftTaken").getAsBoolean());

        // Reopening with 3 of 10 used shows 10 - 3 = 7 in the toolbar counter.
        giftScans(10, 3);
        activity = openHome();
        assertEquals("7", ((TextView) activity.findViewById(R.id.tvGiftToolbar)).getText().toString());
    }

    @Test
    public void aRecentScanOpensAsStoredOnTheTextScreen() {
        MainActivity activity = openHome();
        ScanItem scan = new ScanItem();
        HTTGridView grid = activity.findViewById(R.id.recentItemsView);

        // Calls the grid adapter's listener directly, as a tap on a recent item would.
        grid.adapter.listener.onItemSelected(scan);

        Intent open = nextStarted(activity, TextExtractActivity.class);
        // A stored scan opens by its uuid under MODEL_KEY, flagged FROM_MULTIPLE_ACTIVITY, not by
        // an image URI.
        assertEquals(scan.uuid, open.getStringExtra("MODEL_KEY"));
        assertTrue(open.getBooleanExtra("FROM_MULTIPLE_ACTIVITY", false));
    }
}
