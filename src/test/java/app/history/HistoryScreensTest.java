/*
 * Tests cover the history screen and the home screen's recent-scans grid, using a ScanHistory from
 * Fixtures.freshScanHistory. saveScan stores a scan, flushes it to a file named by its uuid in the
 * scan folder, then clears loaded and cachedList under the history's lock, so the next screen or
 * loadScans call reads from disk. Screens load and bind rows asynchronously, so waitUntil polls a
 * condition while advancing the main looper in 20 ms steps, and fails after ten seconds. The tests
 * check listing and opening, editing, selection and deletion, an unreadable folder, a damaged
 * file, and the grid's cells and buttons.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppPrefs;
import app.ads.ScanHistory;
import app.history.ui.GridItemHolder;
import app.history.ui.HistoryItemHolder;
import app.receivers.HistoryStore;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;
import com.dorneza.handwriting.to.text.Fixtures;
import com.dorneza.handwriting.to.text.R;
import com.dorneza.handwriting.to.text.views.HTTGridView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import scan.cache.ScanItem;
import scan.cache.ScanEntry;

/** Issue 7: the scan history screen and the recent-scans grid. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {
    private Application app;
    /**
     * A fresh history for each test, shared by saveScan, the screens and the direct loadScans
     * checks.
     */
    private ScanHistory history;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        history = Fixtures.freshScanHistory(app);
    }

    /** Saves a scan the way the text screen does, writes it to disk and forgets the loaded list. */
    private ScanItem saveScan(String title, String text) {
        ScanItem item = new ScanItem();
        item.label = title;
        item.text = text;
        try {
            // The source points at a drawn image, so the row and grid thumbnails have a picture to
            // load.
            item.source = Fixtures.drawImage(app.getCacheDir(), title).toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        history.addResult(item);
        // flush writes the scan to uuid.json in the scan folder, which fileOf checks.
        history.flush();
        try {
            // File times are coarse: keep the scans' creation order apart.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Both fields are cleared inside one block synchronized on the history, so another thread
        // synchronized on it never sees one cleared without the other.
        synchronized (history) {
            history.loaded = false;
            history.cachedList = null;
        }
        return item;
    }

    private static void waitUntil(String what, BooleanSupplier condition) {
        // Deadline ten seconds from the first check.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // idleFor moves the main looper's clock forward 20 ms and runs what is due, including
            // delayed UI work. The short real sleep lets background threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private ActivityController<HTTHistoryActivity> openHistory() {
        ActivityController<HTTHistoryActivity> controller = Robolectric.buildActivity(HTTHistoryActivity.class).setup();
        HTTHistoryActivity activity = controller.get();
        // Both the screen's manager and the list's adapter must exist before rows can be looked
        // up.
        waitUntil("the history list", () -> activity.historyManager != null
                && ((RecyclerView) activity.findViewById(R.id.historyRecyclerView)).getAdapter() != null);
        return controller;
    }

    /** The bound row of the scan with the given id, once its title is shown. */
    private static HistoryItemHolder rowOf(HTTHistoryActivity activity, String uuid) {
        RecyclerView list = activity.findViewById(R.id.historyRecyclerView);
        // Only attached children are searched, so a row not yet bound gives null, and callers wait
        // until it does not.
        for (int i = 0; i < list.getChildCount(); i++) {
            HistoryItemHolder holder = (HistoryItemHolder) list.getChildViewHolder(list.getChildAt(i));
            // A holder's item is null until the holder is bound to a scan.
            if (holder.item != null && holder.item.uuid.equals(uuid)) {
                return holder;
            }
        }
        return null;
    }

    private static File fileOf(ScanHistory history, ScanItem item) {
        return new File(history.getScanDir(), item.uuid + ".json");
    }

    @Test
    public void savedScanIsListedAndOpens() {
        ScanItem saved = saveScan("Shopping list", "milk and bread");
        assertTrue(fileOf(history, saved).exists());

        HTTHistoryActivity activity = openHistory().get();
        // Exactly one row, for the one saved scan.
        assertEquals(1, activity.historyManager.getItemCount());
        waitUntil("the row of the saved scan", () -> rowOf(activity, saved.uuid) != null);
        HistoryItemHolder row = rowOf(activity, saved.uuid);
        assertEquals("Shopping list", row.nameText.getText().toString());
        // The thumbnail arrives after the row binds, loaded from the image in the scan's source.
        waitUntil("the thumbnail", () -> rowOf(activity, saved.uuid).thumbnail.getDrawable() != null);

        row.itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(TextExtractActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(saved.uuid, opened.getStringExtra("MODEL_KEY"));
        assertTrue(opened.getBooleanExtra("FROM_MULTIPLE_ACTIVITY", false));
        // The text screen finds the scan by that key in the loaded history and shows it as stored:
        // no extraction, so no scan is used.
        AppPrefs prefs = AppPrefs.getInstance(app);
        // Ten scans would allow an extraction, so zero used scans afterwards shows that none ran.
        prefs.setTotalGiftScans(10);
        // Built with the opened intent, so the screen receives MODEL_KEY and
        // FROM_MULTIPLE_ACTIVITY.
        TextExtractActivity screen = Robolectric.buildActivity(TextExtractActivity.class, opened).setup().get();
        assertEquals("milk and bread", screen.textArea.getText().toString());
        assertEquals("Shopping list", screen.titleInput.getText().toString());
        assertEquals(0, prefs.getUsedGiftScans());
    }

    @Test
    public void unreadableFolderListsNothingAndIsListedAgainLater() throws IOException {
        ScanItem saved = saveScan("Kept", "some text");
        File dir = history.getScanDir();
        // The folder is moved aside to a sibling, so an ordinary file can take its path.
        File moved = new File(dir.getParentFile(), "scans-moved");
        assertTrue(dir.renameTo(moved));
        try {
            // A file where the folder should be: the listing fails.
            assertTrue(dir.createNewFile());
            // A folder that cannot be listed gives an empty list rather than an error.
            assertTrue(history.loadScans().isEmpty());
        } finally {
            // The placeholder file is deleted first so the folder can move back under its name.
            // The finally block restores it even when the assertion fails.
            dir.delete();
            moved.renameTo(dir);
        }
        // Listing works again once the folder is back, so the failed listing was not kept as the
        // loaded result.
        assertEquals(saved.uuid, ((ScanEntry) history.loadScans().get(0)).getName());
    }

    @Test
    public void damagedScanFileLeavesTheOtherRowsShown() throws IOException {
        ScanItem saved = saveScan("Readable", "some text");
        // Truncated JSON that cannot be parsed, stored next to the readable scan.
        java.nio.file.Files.writeString(new File(history.getScanDir(), "damaged.json").toPath(), "{\"text\":");
        HTTHistoryActivity activity = openHistory().get();
        // The damaged file still gets a row, which makes two.
        assertEquals(2, activity.historyManager.getItemCount());
        waitUntil("the readable row", () -> rowOf(activity, saved.uuid) != null);
        // Extra time for the damaged row's load attempt to finish before its fields are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The entry is found by its file name without ".json", and it has neither a title nor
        // text.
        ScanEntry damaged = (ScanEntry) activity.historyManager.dataSource.find("damaged");
        assertNull(damaged.getTitle());
        assertNull(damaged.getText());
    }

    @Test
    public void editsOnTheTextScreenShowInTheHistory() {
        ScanItem saved = saveScan("Draft", "first words");
        HTTHistoryActivity activity = openHistory().get();
        waitUntil("the row", () -> rowOf(activity, saved.uuid) != null);

        // The text screen edits the scan it found by its key and saves it back (saveModel).
        ScanItem opened = ((ScanEntry) ((HistoryStore) history.cachedList.target).find(saved.uuid)).get();
        opened.label = "Final title";
        opened.setText("final words");
        // Adding an item whose uuid is already stored updates that entry, so the row count stays
        // at one.
        history.addResult(opened);

        waitUntil("the new title in the list", () -> rowOf(activity, saved.uuid) != null
                && "Final title".equals(rowOf(activity, saved.uuid).nameText.getText().toString()));
        assertEquals(1, activity.historyManager.getItemCount());

        // Written back to its file when the history is flushed.
        history.flush();
        // Cleared again, so the following loadScans reads the flushed file and not the in-memory
        // entry.
        synchronized (history) {
            history.loaded = false;
            history.cachedList = null;
        }
        ScanEntry reread = (ScanEntry) history.loadScans().get(0);
        assertEquals("Final title", reread.getTitle());
        assertEquals("final words", reread.getText());
    }

    @Test
    public void selectedScanIsDeletedFromListAndDisk() {
        ScanItem kept = saveScan("Kept", "first text");
        ScanItem deleted = saveScan("Deleted", "second text");

        ActivityController<HTTHistoryActivity> screen = openHistory();
        HTTHistoryActivity activity = screen.get();
        waitUntil("both rows", () -> rowOf(activity, kept.uuid) != null && rowOf(activity, deleted.uuid) != null);
        View actions = activity.findViewById(R.id.selectedItemsActions);
        // The selection actions stay hidden until a row is selected.
        assertEquals(View.GONE, actions.getVisibility());

        // A long press starts selection and checks the pressed row.
        rowOf(activity, deleted.uuid).itemView.performLongClick();
        assertTrue(activity.historyManager.selectionMode);
        assertEquals(View.VISIBLE, actions.getVisibility());
        // Checked states are keyed by the scan's uuid.
        assertEquals(Boolean.TRUE, activity.historyManager.checkedStates.get(deleted.uuid));

        activity.findViewById(R.id.deleteButton).performClick();
        // Delete first opens a confirmation dialog, and only its dialog_confirm button goes ahead.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.dialog_confirm).performClick();
        // Idling runs the work that the confirmation posted.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.historyManager.selectionMode);
        assertEquals(View.GONE, actions.getVisibility());
        assertEquals(1, activity.historyManager.getItemCount());
        // At this point the scan is gone only from the in-memory list, and its file is removed
        // later.
        assertNull(activity.historyManager.dataSource.find(deleted.uuid));
        assertNotNull(activity.historyManager.dataSource.find(kept.uuid));

        // Leaving the screen writes the history back: the deleted scan's file goes.
        screen.pause();
        // The file's removal is waited for rather than checked at once, because it follows the
        // pause.
        waitUntil("the file of the deleted scan to go", () -> !fileOf(history, deleted).exists());
        assertTrue(fileOf(history, kept).exists());

        // A fresh load lists only the kept scan.
        synchronized (history) {
            history.loaded = false;
            history.cachedList = null;
        }
        List<String> names = new ArrayList<>();
        for (Object scan : history.loadScans()) {
            names.add(((ScanEntry) scan).getName());
        }
        // Exactly the kept scan's uuid is listed, and nothing else.
        assertEquals(List.of(kept.uuid), names);
    }

    @Test
    public void disableSelectionsButtonClearsTheSelection() {
        ScanItem saved = saveScan("Only", "some text");
        HTTHistoryActivity activity = openHistory().get();
        waitUntil("the row", () -> rowOf(activity, saved.uuid) != null);

        rowOf(activity, saved.uuid).itemView.performLongClick();
        assertTrue(activity.historyManager.selectionMode);
        activity.findViewById(R.id.disableSelectionsButton).performClick();

        assertFalse(activity.historyManager.selectionMode);
        // Cancelling selection leaves no row checked and deletes nothing, so the row and its file
        // remain.
        assertFalse(activity.historyManager.checkedStates.containsValue(Boolean.TRUE));
        assertEquals(View.GONE, activity.findViewById(R.id.selectedItemsActions).getVisibility());
        assertEquals(1, activity.historyManager.getItemCount());
        assertTrue(fileOf(history, saved).exists());
    }

    @Test
    public void gridShowsRecentScansAndShowMoreOpensHistory() {
        List<ScanItem> scans = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            scans.add(saveScan("Scan " + i, "text " + i));
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HTTGridView grid = new HTTGridView(host, null);
        host.setContentView(grid);
        List<ScanItem> picked = new ArrayList<>();
        grid.setActivityLauncher(picked::add);
        int[] seeMore = {0};
        grid.setOnSeeMoreClickedListener(() -> seeMore[0]++);

        // The grid shows at most columnCount - 1 scan cells plus one show-more cell. For example,
        // a columnCount of 4 with five scans gives three scan cells, and four children in all.
        int shown = Math.min(grid.columnCount - 1, scans.size());
        RecyclerView cells = grid.findViewById(R.id.gridRecyclerView);
        // The wait also lasts until the first cell's loading label is hidden, so that cell is
        // bound before it is clicked.
        waitUntil("the grid cells", () -> cells.getAdapter() != null && cells.getChildCount() == shown + 1
                && !((TextView) cells.getChildAt(0).findViewById(R.id.gridViewItemLoading)).isShown());
        assertEquals(shown + 1, grid.adapter.getItemCount());

        // The first cell is the newest scan and opens it.
        assertTrue(cells.getChildViewHolder(cells.getChildAt(0)) instanceof GridItemHolder);
        cells.getChildAt(0).performClick();
        assertEquals(1, picked.size());
        // The newest scan is the last one saved, and the sleep in saveScan keeps the file times in
        // creation order.
        assertEquals(scans.get(scans.size() - 1).uuid, picked.get(0).uuid);

        // The last cell is show-more: it opens the history screen.
        cells.getChildAt(shown).findViewById(R.id.showMoreButton).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(HTTHistoryActivity.class.getName(), opened.getComponent().getClassName());

        // The all-scans button asks the home screen's listener for the history.
        grid.findViewById(R.id.all_scans_button).performClick();
        // The all-scans button only calls the listener set on the grid, and opens no screen
        // itself.
        assertEquals(1, seeMore[0]);

        // A scan saved later shows up first in the grid.
        ScanItem newest = new ScanItem();
        newest.label = "Newest";
        newest.text = "fresh";
        newest.source = scans.get(0).source;
        // Added without a flush, so the grid must pick it up from the in-memory history.
        history.addResult(newest);
        waitUntil("the new scan in the grid", () -> grid.pool.find(newest.uuid) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        picked.clear();
        // The first cell is clicked again on each round until it opens the newest scan, because
        // rebinding can lag behind the pool. picked is cleared each round, so only the latest
        // click counts.
        waitUntil("the rebound first cell", () -> {
            cells.getChildAt(0).performClick();
            boolean ok = !picked.isEmpty() && picked.get(picked.size() - 1).uuid.equals(newest.uuid);
            picked.clear();
            return ok;
        });
    }
}
