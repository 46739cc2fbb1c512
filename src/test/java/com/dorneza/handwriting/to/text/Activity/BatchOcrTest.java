/*
 * Checks that the batch screen, opened with a list of image URIs in the "MULTIPLE_IMAGE_URI"
 * extra, scans every image into its item list, saves one file per scan and updates the gift-scan
 * counter shown to the user. Each test draws images into its own temporary folder and builds the
 * activity through Robolectric. It then polls with Fixtures.await until the background scans
 * settle, and finally waits for every entry's correction, so that no callback outlives the test.
 * The scan history is reset before each test, so item counts start from an empty list.
 */
package com.dorneza.handwriting.to.text.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.ads.AppPrefs;
import app.receivers.HistoryStore;

import com.dorneza.handwriting.to.text.Fixtures;
import com.dorneza.handwriting.to.text.R;

import config.StoragePaths;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import scan.cache.ScanEntry;

/**
 * Issue 6: the batch screen scans each image it is given (the OCR stand-in runs Debian's
 * tesseract on the real pixels, so the bitmaps have to be real: native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatchOcrTest {
    /**
     * Gives each test its own folder for the drawn images; JUnit deletes it after the test.
     */
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the history left by earlier tests, so the counts asserted below cover only this
        // test's scans.
        Fixtures.freshScanHistory(app);
    }

    /**
     * Reads each entry's text in list order, casting every element of items.toList() to ScanEntry.
     */
    private static List<String> listedTexts(MultipleTextExtractActivity activity) {
        List<String> texts = new ArrayList<>();
        for (Object item : activity.items.toList()) {
            texts.add(((ScanEntry) item).getText());
        }
        return texts;
    }

    /** Waits for each scan's correction, so that none arrives after the test has ended. */
    private static void awaitCorrections(MultipleTextExtractActivity activity) throws InterruptedException {
        Fixtures.await(() -> activity.items.toList().stream().allMatch(item -> ((ScanEntry) item).get().isResolved()));
    }

    /** The batch screen on one image with a line of words. */
    private MultipleTextExtractActivity openBatch(String name) throws Exception {
        // Builds a one-image batch with the same "HELLO WORLD" line each time, so tests differ
        // only in the preferences written before the call.
        ArrayList<String> uris = new ArrayList<>();
        uris.add(Fixtures.drawImage(temp.getRoot(), name, "HELLO WORLD").toString());
        Intent intent = new Intent(app, MultipleTextExtractActivity.class);
        intent.putExtra("MULTIPLE_IMAGE_URI", uris);
        return Robolectric.buildActivity(MultipleTextExtractActivity.class, intent).setup().get();
    }

    @Test
    public void twoImagesGiveTwoTextsListed() throws Exception {
        // The returned instance is dropped; the call comes before the static sharedPrefs is used
        // on the next line.
        AppPrefs.getInstance(app);
        AppPrefs.sharedPrefs.edit().putBoolean("UNLOCKED_SCAN", true).commit();
        ArrayList<String> uris = new ArrayList<>();
        uris.add(Fixtures.drawImage(temp.getRoot(), "one", "HELLO WORLD").toString());
        uris.add(Fixtures.drawImage(temp.getRoot(), "two", "GOOD MORNING").toString());

        Intent intent = new Intent(app, MultipleTextExtractActivity.class);
        intent.putExtra("MULTIPLE_IMAGE_URI", uris);
        MultipleTextExtractActivity activity = Robolectric.buildActivity(MultipleTextExtractActivity.class, intent).setup().get();
        // Waits on the backing HistoryStore rather than the adapter; the exact size check below
        // then catches any extra entry beyond the two.
        Fixtures.await(() -> ((HistoryStore) activity.items.target).getCount() >= 2);

        List<String> texts = listedTexts(activity);
        assertEquals(texts.toString(), 2, texts.size());
        // The recognised text is joined and upper-cased, so the checks hold whatever case the OCR
        // returns.
        String all = String.join(" ", texts).toUpperCase();
        assertTrue(all, all.contains("HELLO"));
        assertTrue(all, all.contains("MORNING"));
        assertEquals(2, activity.adapter.getItemCount());
        // The progress dialog has to be gone once both scans are listed.
        assertFalse(activity.progressDialog.isShowing());

        // Each scan takes its correction's title, so one file per scan gives two files.
        awaitCorrections(activity);
        // Presses the multiple-files save into the "batch" folder through the helper in
        // BatchExtractTest.
        BatchExtractTest.saveAll(activity, R.id.multipleFiles, "batch");
        List<String> saved = new ArrayList<>();
        for (File file : new File(StoragePaths.root(), "batch").listFiles()) {
            saved.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        // Compared as sets because listFiles gives no order; the size check that follows catches
        // two scans whose files would merge into one set element.
        assertEquals(new HashSet<>(listedTexts(activity)), new HashSet<>(saved));
        assertEquals(2, saved.size());
    }

    @Test
    public void eachScanOfAFreeUserLowersTheRemainingCount() throws Exception {
        AppPrefs prefs = AppPrefs.getInstance(app);
        // Ten gift scans with three used leaves 10 - 3 = 7, which the counter must show as soon as
        // the screen opens.
        prefs.setTotalGiftScans(10);
        AppPrefs.sharedPrefs.edit().putInt("USED_GIFT_SCANS", 3).commit();
        MultipleTextExtractActivity activity = openBatch("free");
        assertEquals("7", activity.giftCountText.getText().toString());
        // The dialog hiding marks the end of the scan; one image uses one gift scan, so used goes
        // from 3 to 4 and the counter from 7 to 6.
        Fixtures.await(() -> !activity.progressDialog.isShowing());

        assertEquals(4, prefs.getUsedGiftScans());
        assertEquals("6", activity.giftCountText.getText().toString());
        awaitCorrections(activity);
    }

    @Test
    public void forAPremiumUserTheCountAfterAScanAddsThePackageLessTheScansAddedFromIt() throws Exception {
        AppPrefs prefs = AppPrefs.getInstance(app);
        prefs.setPremium(true);
        // Premium user: total 10, used 4, package 50, already added 5. The scan leaves used at 4,
        // and the counter reads 10 - 4 + 50 - 5 = 51.
        AppPrefs.sharedPrefs.edit().putInt("TOTAL_GIFT_SCANS", 10).putInt("USED_GIFT_SCANS", 4)
                .putInt("TOTAL_SCANS_PACKAGE", 50).putInt("ADD_NEW_SCAN", 5).commit();
        MultipleTextExtractActivity activity = openBatch("premium");
        Fixtures.await(() -> !activity.progressDialog.isShowing());

        assertEquals(4, prefs.getUsedGiftScans());
        assertEquals("51", activity.giftCountText.getText().toString());
        awaitCorrections(activity);
    }
}
