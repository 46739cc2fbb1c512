/*
 * Robolectric tests for the batch screen: its rows, the save-all dialog, its check for an empty
 * name, listener removal when it closes, and opening a row. Scans enter the list through the
 * shared ScanHistory.INSTANCE after the screen starts, and the main looper is idled so the
 * listener's update reaches the list. saveAll drives the dialog in order: save-all button, single
 * or multiple choice, name, save. Files land under StoragePaths.root().
 */
package com.dorneza.handwriting.to.text.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.ads.ScanHistory;
import app.history.ui.MultipleItemHolder;
import app.receivers.HistoryStore;

import com.dorneza.handwriting.to.text.Fixtures;
import com.dorneza.handwriting.to.text.R;

import config.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import scan.cache.ScanItem;

/** Issue 6: the batch screen's rows, its remaining-scans count and save-all. */
@RunWith(RobolectricTestRunner.class)
public class BatchExtractTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test so the item and listener counts start from the history Fixtures
        // prepares.
        Fixtures.freshScanHistory(app);
    }

    private MultipleTextExtractActivity openBatch(ArrayList<String> uris) {
        Intent intent = new Intent(app, MultipleTextExtractActivity.class);
        // With no extra the screen starts empty and gets its rows only from the history.
        if (uris != null) {
            intent.putExtra("MULTIPLE_IMAGE_URI", uris);
        }
        return Robolectric.buildActivity(MultipleTextExtractActivity.class, intent).setup().get();
    }

    /** Two scans on the batch list, as the history listener puts them there. */
    private MultipleTextExtractActivity batchWithTwoScans() {
        MultipleTextExtractActivity activity = openBatch(null);
        // addResult on the shared singleton is how the open screen learns of new scans.
        ScanHistory.INSTANCE.addResult(scan("Monday", "first page of notes"));
        ScanHistory.INSTANCE.addResult(scan("Tuesday", "second page of notes"));
        // Drains the main looper so the listener's update runs before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Two adds give two rows, confirming the listener path worked.
        assertEquals(2, ((HistoryStore) activity.items.target).getCount());
        return activity;
    }

    private static ScanItem scan(String title, String text) {
        ScanItem item = new ScanItem();
        item.label = title;
        item.source = "file:///sdcard/DCIM/" + title + ".jpg";
        item.setText(text);
        return item;
    }

    /** Opens the save-all dialog, picks one file or one per scan, types the name and saves. */
    static Dialog saveAll(MultipleTextExtractActivity activity, int singleOrMultiple, String name) {
        // singleOrMultiple is R.id.single or R.id.multipleFiles; the dialog is returned so callers
        // can check whether it closed.
        activity.findViewById(R.id.btnSaveAll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(singleOrMultiple).performClick();
        ((EditText) dialog.findViewById(R.id.etFolderName)).setText(name);
        // Nothing is idled after save, so tests that need the snackbar idle the looper themselves.
        dialog.findViewById(R.id.save).performClick();
        return dialog;
    }

    @Test
    public void savesAllScansInOneTextFile() throws Exception {
        MultipleTextExtractActivity activity = batchWithTwoScans();
        Dialog dialog = saveAll(activity, R.id.single, "all-notes.txt");

        File file = new File(StoragePaths.root(), "all-notes.txt");
        assertTrue(file.exists());
        String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // One file in list order, with each text followed by two CRLF pairs, the last one
        // included: "first page of notes" + "\r\n\r\n" + "second page of notes" + "\r\n\r\n".
        assertEquals("first page of notes\r\n\r\nsecond page of notes\r\n\r\n", saved);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void savesOneFilePerScanInAFolder() throws Exception {
        MultipleTextExtractActivity activity = batchWithTwoScans();
        saveAll(activity, R.id.multipleFiles, "week-notes");

        File folder = new File(StoragePaths.root(), "week-notes");
        // One text file per scan, named after its label, in a folder with the typed name; the
        // content has no separators.
        assertEquals("first page of notes",
                new String(Files.readAllBytes(new File(folder, "Monday.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("second page of notes",
                new String(Files.readAllBytes(new File(folder, "Tuesday.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void savesOneWordFilePerScanAndCountsThemSaved() throws Exception {
        MultipleTextExtractActivity activity = batchWithTwoScans();
        activity.findViewById(R.id.btnSaveAll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The Word format is chosen before the multiple-files option, then the name is typed.
        dialog.findViewById(R.id.docBtn).performClick();
        dialog.findViewById(R.id.multipleFiles).performClick();
        ((EditText) dialog.findViewById(R.id.etFolderName)).setText("week-docs");
        dialog.findViewById(R.id.save).performClick();

        File folder = new File(StoragePaths.root(), "week-docs");
        try (FileInputStream in = new FileInputStream(new File(folder, "Tuesday.docx"));
             XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(in))) {
            // Reads the document's text with the POI extractor instead of comparing bytes.
            assertTrue(extractor.getText().contains("second page of notes"));
        }
        assertTrue(new File(folder, "Monday.docx").exists());
        // The snackbar is shown through posted work, so the looper must idle before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // The path in the message is baseDir, the folder name and a trailing slash.
        assertEquals(activity.getString(R.string.saved_success_at, StoragePaths.baseDir + "week-docs/"),
                message.getText().toString());
    }

    @Test
    public void aClosedScreenNoLongerListensToTheHistory() {
        ActivityController<MultipleTextExtractActivity> screen = Robolectric.buildActivity(
                MultipleTextExtractActivity.class, new Intent(app, MultipleTextExtractActivity.class)).setup();
        // An open screen registers exactly one listener on the shared history.
        assertEquals(1, ScanHistory.INSTANCE.listeners.size());
        screen.pause().stop().destroy();
        // Destroying the screen removes its listener, so a closed screen gets no more updates.
        assertTrue(ScanHistory.INSTANCE.listeners.isEmpty());
    }

    @Test
    public void anEmptyNameIsRefused() {
        MultipleTextExtractActivity activity = batchWithTwoScans();
        Dialog dialog = saveAll(activity, R.id.single, "");

        assertEquals(activity.getString(R.string.write_folder_or_file_name), ShadowToast.getTextOfLatestToast());
        // An empty name shows the toast and keeps the dialog open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aRowOpensItsScanOnTheTextScreen() {
        MultipleTextExtractActivity activity = batchWithTwoScans();
        RecyclerView list = activity.recyclerView;
        list.measure(0, 0);
        // measure and layout make the list bind rows; without them
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second scan added.
        MultipleItemHolder row = (MultipleItemHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(row.item.getTitle(), row.nameText.getText().toString());

        row.itemView.performClick();

        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextExtractActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("FROM_MULTIPLE_ACTIVITY", false));
        // The row passes its item's uuid under MODEL_KEY and flags its origin with
        // FROM_MULTIPLE_ACTIVITY.
        assertEquals(row.item.uuid, open.getStringExtra("MODEL_KEY"));
        // Starting the text screen with that intent checks that it finds the scan by key and shows
        // its text and title.
        TextExtractActivity screen = Robolectric.buildActivity(TextExtractActivity.class, open).setup().get();
        assertEquals(row.item.getText(), screen.textArea.getText().toString());
        assertEquals(row.item.getTitle(), screen.titleInput.getText().toString());
    }

}
