/*
 * Tests the text screen opened on one image: the crop step and what it passes on, OCR straight
 * from the image, the scan's history entry, the gift-scan count and the two early exits. Each test
 * draws an image into the cache folder, writes the crop setting and opens TextExtractActivity,
 * then polls with await until the asynchronous cropper or OCR result shows on screen. setUp clears
 * the history, grants ten gift scans and fixes the cropper's texture-size static, which every test
 * needs before a cropper starts.
 */
package com.dorneza.handwriting.to.text.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import app.ads.AppPrefs;
import app.ads.ScanHistory;
import app.receivers.HistoryStore;

import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropImageView;
import com.dorneza.handwriting.to.text.Fixtures;
import com.dorneza.handwriting.to.text.R;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import scan.cache.ScanItem;

/**
 * Issue 4: the text screen opened on one image: crop, OCR (the annotateImage stand-in runs Debian's
 * tesseract on the real pixels, so graphics are native), text and history.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextExtractScreenTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Fixtures.freshScanHistory(app);
        // Ten gift scans by default; withoutCrop raises the used count to 9 to test the last one.
        AppPrefs.getInstance(app).setTotalGiftScans(10);
        // Robolectric has no EGL (EGLImpl's natives are not there), so the cropper's query for the
        // largest texture would die with an Error on its worker; it gets the 2048 that the cropper
        // itself falls back to when the query fails.
        Field maxTexture = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        maxTexture.setAccessible(true);
        maxTexture.setInt(null, 2048);
    }

    private Uri drawImage(String name, String... lines) throws Exception {
        return Fixtures.drawImage(app.getCacheDir(), name, lines);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        Fixtures.await(done);
    }

    private ActivityController<TextExtractActivity> open(Uri uri, boolean crop) {
        // Written before the activity is built, so the screen sees the crop choice when it starts.
        AppPrefs.sharedPreferences.edit().putBoolean("SHOW_CROP_FUNCTIONALITY", crop).commit();
        Intent intent = new Intent(app, TextExtractActivity.class);
        // A null URI leaves the extra out, which noImageClosesTheScreen relies on.
        if (uri != null) {
            intent.putExtra("SOURCE_IMAGE_URI", uri.toString());
        }
        return Robolectric.buildActivity(TextExtractActivity.class, intent).setup();
    }

    private static String text(TextExtractActivity activity) {
        // Upper-casing with Locale.ROOT keeps the comparisons independent of the device locale.
        return activity.textArea.getText().toString().toUpperCase(Locale.ROOT);
    }

    @Test
    public void cropThenContinueExtractsTheWordsOfTheCroppedPart() throws Exception {
        TextExtractActivity activity = open(drawImage("crop", "HELLO WORLD", "QUICK BROWN FOX"), true).get();
        CropImageView cropView = activity.findViewById(R.id.cropImageView);
        // The cropper loads the image asynchronously; the whole-image rect stays null until it
        // has.
        await(() -> cropView.getWholeImageRect() != null);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.cropContainer).getVisibility());
        assertEquals(View.GONE, activity.textArea.getVisibility());
        // The drawn image measures 1200 by 400, so the rect from y 200 to 400 below holds only the
        // second line.
        assertEquals(new Rect(0, 0, 1200, 400), cropView.getWholeImageRect());

        // The user keeps the second line only.
        cropView.setCropRect(new Rect(0, 200, 1200, 400));
        activity.findViewById(R.id.cropContinue).performClick();
        await(() -> text(activity).contains("BROWN"));

        assertEquals(View.GONE, activity.findViewById(R.id.cropContainer).getVisibility());
        String text = text(activity);
        assertTrue(text, text.contains("QUICK"));
        assertFalse(text, text.contains("HELLO"));
        // The crop chosen by the user is kept on the model as its bounding box.
        assertEquals(new Rect(0, 200, 1200, 400), activity.model.boundingBox);
    }

    @Test
    public void withoutCropTheWordsComeAtOnceAndTheScanGoesToHistory() throws Exception {
        // Nine of ten used, so this scan uses the last gift scan and the count must reach 10.
        AppPrefs.sharedPrefs.edit().putInt("USED_GIFT_SCANS", 9).commit();
        TextExtractActivity activity = open(drawImage("nocrop", "HELLO WORLD", "QUICK BROWN FOX"), false).get();
        // A scan without a title gets one.
        assertTrue(activity.titleInput.getText().toString(), activity.titleInput.getText().toString().startsWith("Scan "));
        await(() -> text(activity).contains("BROWN"));

        assertTrue(text(activity), text(activity).contains("HELLO"));
        assertEquals(10, AppPrefs.getInstance(app).getUsedGiftScans());
        // The history store sits behind ScanHistory's cached list; the new scan must be findable
        // by its uuid.
        HistoryStore store = (HistoryStore) ScanHistory.INSTANCE.cachedList.target;
        assertNotNull(store.find(activity.model.uuid));
        // The scan that used the last gift scan still gets its smart correction.
        await(() -> activity.model.correction != null);
        assertTrue(activity.model.hasCorrection());
    }

    @Test
    public void aStoredScanIsSavedToHistoryWhenTheScreenPauses() {
        ScanItem item = new ScanItem();
        item.setText("HELLO WORLD");
        Intent intent = new Intent(app, TextExtractActivity.class);
        intent.putExtra("FROM_MULTIPLE_ACTIVITY", true);
        intent.putExtra("SERAILIZED_MODEL", ScanItem.gson.toJson(item));
        ActivityController<TextExtractActivity> controller = Robolectric.buildActivity(TextExtractActivity.class, intent).setup();
        // No history list is loaded yet, so the entry found after pause can only come from the
        // pause itself.
        assertNull(ScanHistory.INSTANCE.cachedList);

        controller.pause();

        HistoryStore store = (HistoryStore) ScanHistory.INSTANCE.cachedList.target;
        assertNotNull(store.find(item.uuid));
    }

    @Test
    public void anImageWithoutTextSaysSo() throws Exception {
        TextExtractActivity activity = open(drawImage("blank"), false).get();
        // Waits for any text at all, since a blank image produces a fixed message instead of
        // words.
        await(() -> !activity.textArea.getText().toString().isEmpty());

        assertEquals("No text found.", activity.textArea.getText().toString());
    }

    @Test
    public void noImageClosesTheScreenWithItsToast() {
        TextExtractActivity activity = open(null, false).get();

        // Without SOURCE_IMAGE_URI the screen finishes at once with the image_uri_null_ toast.
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.image_uri_null_), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReturns111() throws Exception {
        TextExtractActivity activity = open(drawImage("back", "HELLO"), true).get();
        activity.onBackPressed();

        // Back on the crop step sets result code 111.
        assertEquals(111, shadowOf(activity).getResultCode());
    }
}
