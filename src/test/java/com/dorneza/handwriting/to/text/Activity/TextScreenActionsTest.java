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
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import app.ads.ScanHistory;
import app.callbacks.ClickHandler;

import com.dorneza.handwriting.to.text.R;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import config.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import scan.cache.ScanItem;

/** Issue 5: the text screen's bottom bar: copy, share and save as txt, pdf or docx. */
@RunWith(RobolectricTestRunner.class)
public class TextScreenActionsTest {
    private static final String TEXT = "Buy milk and bread\nCall the dentist on Friday";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        if (com.bumptech.glide.c_2.a == null) {
            com.bumptech.glide.c_2.a = app;
        }
        synchronized (ScanHistory.INSTANCE.listeners) {
            ScanHistory.INSTANCE.listeners.clear();
        }
    }

    /**
     * FileProvider keeps its roots in a static cache, but each test has its own storage folder:
     * the roots of earlier tests are forgotten.
     */
    private static void forgetFileProviderRoots() throws Exception {
        // On a device the public folders lie inside the external storage; Robolectric keeps them
        // apart unless told so.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The text screen on a scan that already has its text, as it opens from the batch list. */
    private TextExtractActivity openScan(String text) {
        ScanItem item = new ScanItem();
        item.setText(text);
        item.label = "Shopping";
        Intent intent = new Intent(app, TextExtractActivity.class);
        intent.putExtra("FROM_MULTIPLE_ACTIVITY", true);
        intent.putExtra("SERAILIZED_MODEL", ScanItem.gson.toJson(item));
        return Robolectric.buildActivity(TextExtractActivity.class, intent).setup().get();
    }

    /** Opens the save dialog, picks the format, types the name and presses save. */
    private Dialog save(TextExtractActivity activity, int formatButton, String name) {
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
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void switchShowsTheImageAndThenTheTextAgain() {
        TextExtractActivity activity = openScan(TEXT);
        activity.findViewById(R.id.switch_item).performClick();
        assertEquals(android.view.View.VISIBLE, activity.sourceImage.getVisibility());
        assertEquals(android.view.View.GONE, activity.textArea.getVisibility());

        activity.findViewById(R.id.switch_item).performClick();
        assertEquals(android.view.View.GONE, activity.sourceImage.getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.textArea.getVisibility());
    }

    @Test
    public void savesATextFile() throws Exception {
        TextExtractActivity activity = openScan(TEXT);
        Dialog dialog = save(activity, R.id.txtBtn, "notes-txt");

        File file = new File(StoragePaths.root(), "notes-txt.txt");
        assertTrue(file.exists());
        assertEquals(TEXT, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void savesAPdfFile() throws Exception {
        TextExtractActivity activity = openScan(TEXT);
        save(activity, R.id.pdfBtn, "notes-pdf.pdf");

        File file = new File(StoragePaths.root(), "notes-pdf.pdf");
        assertTrue(file.exists());
        PdfReader reader = new PdfReader(file.getPath());
        try {
            String pageText = new PdfTextExtractor(reader).getTextFromPage(1);
            assertTrue(pageText, pageText.contains("Buy milk and bread"));
            assertTrue(pageText, pageText.contains("Call the dentist on Friday"));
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
        assertEquals(activity.getString(R.string.please_write_file_), String.valueOf(nameInput.getError()));
        assertTrue(dialog.isShowing());
        assertFalse(new File(StoragePaths.root(), ".txt").exists());
    }

    @Test
    public void openShowsTheSavedFileThroughTheFileProvider() throws Exception {
        forgetFileProviderRoots();
        TextExtractActivity activity = openScan(TEXT);
        save(activity, R.id.txtBtn, "notes-open");

        new ClickHandler(activity, 1).onClick(null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith("/notes-open.txt"));
    }
}
