/*
 * Tests the text screen's bottom bar: copy, share, switching to the image with its word boxes,
 * saving as txt, pdf or docx, opening a saved file, and the magic toggle between corrected and
 * original text. Most tests open a stored scan through openScan, so no OCR runs. The magic and
 * review tests use openImage, which draws a real image and needs native graphics. Saves go through
 * the save helper, which drives the dialog, and the results are read back from StoragePaths.root()
 * with PDF and Word libraries.
 */
package com.dorneza.handwriting.to.text.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.ads.AdManager;
import app.ads.AppPrefs;
import app.ads.CorrectionCallback;
import app.callbacks.ClickHandler;
import app.licenses.ServiceCallback;

import com.dorneza.handwriting.to.text.Fixtures;
import com.dorneza.handwriting.to.text.R;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import config.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import core.CallbackHolder;

import scan.cache.ScanItem;
import com.dorneza.handwriting.to.text.views.HTTImageView;
import com.google.gson.JsonParser;
import java.util.List;

/** Issue 5: the text screen's bottom bar: copy, share, save as txt, pdf or docx, and magic. */
@RunWith(RobolectricTestRunner.class)
public class TextScreenActionsTest {
    /**
     * Two lines joined by a newline, so each save format must keep both lines.
     */
    private static final String TEXT = "Buy milk and bread\nCall the dentist on Friday";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Fixtures.freshScanHistory(app);
    }

    /**
     * FileProvider keeps its roots in a static cache, but each test has its own storage folder:
     * the roots of earlier tests are forgotten.
     */
    private static void forgetFileProviderRoots() throws Exception {
        // On a device the public folders lie inside the external storage; Robolectric keeps them
        // apart unless told so.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Fixtures.forgetFileProviderRoots();
    }

    /** The text screen on a scan that already has its text, as it opens from the batch list. */
    private TextExtractActivity openScan(String text) {
        // The label "Shopping" is the title that aFailedCorrectionKeepsTheOriginal expects to
        // survive.
        ScanItem item = new ScanItem();
        item.setText(text);
        item.label = "Shopping";
        Intent intent = new Intent(app, TextExtractActivity.class);
        intent.putExtra("FROM_MULTIPLE_ACTIVITY", true);
        intent.putExtra("SERAILIZED_MODEL", ScanItem.gson.toJson(item));
        return Robolectric.buildActivity(TextExtractActivity.class, intent).setup().get();
    }

    /** The text screen on a new image, without the crop step, as the home screen opens it. */
    private TextExtractActivity openImage(String name, String line) throws Exception {
        // Ten gift scans and no crop step, so the OCR starts as soon as the screen opens.
        AppPrefs.getInstance(app).setTotalGiftScans(10);
        AppPrefs.sharedPreferences.edit().putBoolean("SHOW_CROP_FUNCTIONALITY", false).commit();
        Intent intent = new Intent(app, TextExtractActivity.class);
        intent.putExtra("SOURCE_IMAGE_URI", Fixtures.drawImage(app.getCacheDir(), name, line).toString());
        return Robolectric.buildActivity(TextExtractActivity.class, intent).setup().get();
    }

    /** Opens the save dialog, picks the format, types the name and presses save. */
    private Dialog save(TextExtractActivity activity, int formatButton, String name) {
        // The dialog is returned even if it stays open, which the empty-name test uses to read the
        // input's error.
        activity.findViewById(R.id.save_item).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(formatButton).performClick();
        ((EditText) dialog.findViewById(R.id.etFolderName)).setText(name);
        dialog.findViewById(R.id.save).performClick();
        return dialog;
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        TextExtractActivity activity = openScan(TEXT);
        activity.findViewById(R.id.copy_item).performClick();

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsThePlainTextThroughAChooser() {
        TextExtractActivity activity = openScan(TEXT);
        activity.findViewById(R.id.share_item).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void switchShowsTheImageAndThenTheTextAgain() {
        TextExtractActivity activity = openScan(TEXT);
        // The switch item toggles: the first press shows the image and hides the text, and the
        // second restores the text.
        activity.findViewById(R.id.switch_item).performClick();
        assertEquals(android.view.View.VISIBLE, activity.sourceImage.getVisibility());
        assertEquals(android.view.View.GONE, activity.textArea.getVisibility());

        activity.findViewById(R.id.switch_item).performClick();
        assertEquals(android.view.View.GONE, activity.sourceImage.getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.textArea.getVisibility());
    }

    @Test
    public void imageShowsTheWordBoxesAndADragSelectsThem() throws Exception {
        ScanItem item = new ScanItem();
        item.setText(TEXT);
        item.source = Fixtures.drawImage(app.getCacheDir(), "boxes", "Buy milk").toString();
        // The OCR answer leaves out a coordinate that is 0, and a page without text has no blocks.
        item.meta = JsonParser.parseString("{\"pages\":[{\"blocks\":[{\"paragraphs\":[{\"words\":[{\"symbols\":"
                + "[{\"boundingBox\":{\"vertices\":[{\"y\":10},{\"x\":40,\"y\":10},{\"x\":40,\"y\":90},{\"y\":90}]}}]}]}]}]},{}]}")
                .getAsJsonObject();
        Intent intent = new Intent(app, TextExtractActivity.class);
        intent.putExtra("FROM_MULTIPLE_ACTIVITY", true);
        intent.putExtra("SERAILIZED_MODEL", ScanItem.gson.toJson(item));
        HTTImageView image = Robolectric.buildActivity(TextExtractActivity.class, intent).setup().get().sourceImage;
        // The missing x values read as 0, so the four vertices give the box (0, 10, 40, 90), and
        // the empty second page adds none.
        assertEquals(List.of(new Rect(0, 10, 40, 90)), image.boxes);

        // Shown at twice its size: the drag from (60, 40) to (70, 50) in view pixels covers
        // (30, 20) to (35, 25) of the image, inside the word box.
        image.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // The view is laid out at 200 by 200 over image bounds of 100 by 100, which makes the
        // scale of two used in the drag below.
        image.imageBounds = new Rect(0, 0, 100, 100);
        image.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 200, 200);
        image.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 60, 40, 0));
        image.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 70, 50, 0));
        // A drag from (60, 40) to (70, 50) maps to (30, 20) to (35, 25) in the image, which lies
        // in the one word box, so that box becomes selected.
        assertEquals(List.of(new Rect(0, 10, 40, 90)), image.selectedBoxes);
    }

    @Test
    public void savesATextFile() throws Exception {
        TextExtractActivity activity = openScan(TEXT);
        Dialog dialog = save(activity, R.id.txtBtn, "notes-txt");

        // The name is typed without an extension and ".txt" is appended; the file holds the text
        // byte for byte.
        File file = new File(StoragePaths.root(), "notes-txt.txt");
        assertTrue(file.exists());
        assertEquals(TEXT, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void savesAPdfFile() throws Exception {
        TextExtractActivity activity = openScan(TEXT);
        // This name already ends in ".pdf", and the file is still notes-pdf.pdf, so the extension
        // is not doubled.
        save(activity, R.id.pdfBtn, "notes-pdf.pdf");

        File file = new File(StoragePaths.root(), "notes-pdf.pdf");
        assertTrue(file.exists());
        PdfReader reader = new PdfReader(file.getPath());
        try {
            String pageText = new PdfTextExtractor(reader).getTextFromPage(1);
            assertTrue(pageText, pageText.contains("Buy milk and bread"));
            assertTrue(pageText, pageText.contains("Call the dentist on Friday"));
            // The PDF title is the name without its extension.
            assertEquals("notes-pdf", reader.getInfo().get("Title"));
        } finally {
            reader.close();
        }
    }

    @Test
    public void savesAWordFile() throws Exception {
        TextExtractActivity activity = openScan(TEXT);
        save(activity, R.id.docBtn, "notes-docx.docx");

        File file = new File(StoragePaths.root(), "notes-docx.docx");
        assertTrue(file.exists());
        // try-with-resources closes both the stream and the extractor, even when an assertion
        // fails.
        try (FileInputStream in = new FileInputStream(file);
             XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(in))) {
            String docText = extractor.getText();
            assertTrue(docText, docText.contains("Buy milk and bread"));
            assertTrue(docText, docText.contains("Call the dentist on Friday"));
        }
    }

    @Test
    public void anEmptyNameIsRefused() {
        TextExtractActivity activity = openScan(TEXT);
        Dialog dialog = save(activity, R.id.txtBtn, "");

        EditText nameInput = dialog.findViewById(R.id.etFolderName);
        // An empty name sets the please_write_file_ error, keeps the dialog open and writes no
        // bare ".txt" file.
        assertEquals(activity.getString(R.string.please_write_file_), String.valueOf(nameInput.getError()));
        assertTrue(dialog.isShowing());
        assertFalse(new File(StoragePaths.root(), ".txt").exists());
    }

    @Test
    public void openShowsTheSavedFileThroughTheFileProvider() throws Exception {
        forgetFileProviderRoots();
        TextExtractActivity activity = openScan(TEXT);
        save(activity, R.id.txtBtn, "notes-open");

        // Called directly with a null view; the intent it starts must point at the saved file.
        new ClickHandler(activity, 1).onClick(null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        // The file is served through the app's ".provider" content URI, not a file path.
        assertTrue(uri.getPath(), uri.getPath().endsWith("/notes-open.txt"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void smartCorrectionEnablesMagicWhichSwitchesBetweenCorrectedAndOriginal() throws Exception {
        TextExtractActivity activity = openImage("magic", "we recieve the pakage");
        String title = activity.titleInput.getText().toString();
        MenuItem magic = activity.bottomNav.getMenu().findItem(R.id.magic_item);
        // Magic stays disabled until the correction for the freshly scanned text arrives.
        assertFalse(magic.isEnabled());

        Fixtures.await(magic::isEnabled);

        // auto_select_magic: the corrected text and the correction's title come first.
        String corrected = activity.model.correction.getCorrectedText();
        String correctedTitle = activity.model.correction.getTitle();
        assertTrue(corrected, corrected.startsWith("we receive the package"));
        // The model keeps the uncorrected OCR text while the screen shows the corrected one.
        assertTrue(activity.model.text, activity.model.text.startsWith("we recieve the pakage"));
        assertFalse(correctedTitle.isEmpty());
        assertEquals(corrected, activity.textArea.getText().toString());
        assertEquals(correctedTitle, activity.titleInput.getText().toString());

        // One press shows the original text and the title captured before the correction, and a
        // second press brings the corrected pair back.
        activity.findViewById(R.id.magic_item).performClick();
        assertEquals(activity.model.text, activity.textArea.getText().toString());
        assertEquals(title, activity.titleInput.getText().toString());

        activity.findViewById(R.id.magic_item).performClick();
        assertEquals(corrected, activity.textArea.getText().toString());
        assertEquals(correctedTitle, activity.titleInput.getText().toString());
    }

    @Test
    public void aFailedCorrectionKeepsTheOriginal() {
        TextExtractActivity activity = openScan(TEXT);
        // After an extraction with smart correction on, its answer is awaited.
        activity.magicRunning = true;

        // Delivers a failed correction through the callback chain the screen uses for its own
        // requests.
        new CorrectionCallback(new CallbackHolder(null, new ServiceCallback(activity, 17), 17))
                .onFailure(new IOException("fixErrors failed"));

        // After the failure the text and the "Shopping" title are unchanged and magic stays
        // disabled.
        assertEquals(TEXT, activity.textArea.getText().toString());
        assertEquals("Shopping", activity.titleInput.getText().toString());
        assertFalse(activity.bottomNav.getMenu().findItem(R.id.magic_item).isEnabled());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReviewAtTheFifthExtractAndTheInterstitialLeaveTheScreenRunning() throws Exception {
        AppPrefs.getInstance(app);
        // Five extracts stored, so opening this image makes the sixth.
        AppPrefs.sharedPrefs.edit().putInt("NUMBER_OF_TEXT_EXTRACT", 5).commit();
        // Reset to 0 so the later check that it grew proves a request was made during this test.
        AdManager.lastInterstitialRequestTime = 0;
        TextExtractActivity activity = openImage("review", "HELLO WORLD");
        // Waits until the extract count has moved from 5 to 6.
        Fixtures.await(() -> AppPrefs.getTextExtractCount() == 6);
        // Play Review has no service here: the request fails and is only logged.
        assertTrue(AppPrefs.sharedPrefs.contains("CURRENT_REVIEW_TIME"));
        assertTrue(ShadowLog.getLogsForTag("TextExtractActivity").stream()
                .anyMatch(log -> log.msg.startsWith("requestInAppReview: failed")));

        // The sixth extract is saved: every third one asks for an interstitial, which has no fill.
        save(activity, R.id.txtBtn, "review-notes");
        // Moves the main looper's clock 700 ms forward so delayed tasks posted by the save run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        assertTrue(AdManager.lastInterstitialRequestTime > 0);
        assertEquals(null, AdManager.interstitialAd);
        // Neither the failed review nor the unfilled interstitial closes the screen, and the file
        // is still saved.
        assertFalse(activity.isFinishing());
        assertTrue(new File(StoragePaths.root(), "review-notes.txt").exists());
    }
}
