/*
 * Tests run ScanImageUtility.startExtraction on images drawn by Fixtures and check the recognised
 * text, the crop, the free-scan count and how failure is reported. setUp initialises Firebase and
 * puts bitmap_dimention_limit into remote config's defaults, so the scaling step has a limit. It
 * also creates AppPrefs and gives AppUtils the application context before any extraction.
 * extract() writes the image Uri into the item's source and then polls until onItemReady or
 * onFailure has fired, because the callable answers asynchronously. NATIVE graphics mode makes
 * Robolectric's bitmaps real, so the drawn text has pixels that can be read.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;

import com.dorneza.handwriting.to.text.Fixtures;
import com.dorneza.handwriting.to.text.R;
import com.dorneza.handwriting.to.text.helper.HTTSmartCorrectionResult;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Date;
import java.util.Locale;

import remoteconfig.ConfigSnapshot;
import scan.cache.ScanItem;

/**
 * Issue 4: text extraction through ScanImageUtility.startExtraction as TextExtractActivity calls
 * it, with the annotateImage callable answered by tesseract.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class ScanImageUtilityOcrTest {
    /**
     * Line n of a drawn image, counting from 0, covers rows n*LINE_HEIGHT up to (n+1)*LINE_HEIGHT;
     * the crop rectangles below are built from this.
     */
    private static final int WIDTH = 1200;
    private static final int LINE_HEIGHT = 200;

    private Application context;
    private Activity activity;

    /** Records what the extraction reports back. */
    static final class Recorder implements ResultCallback {
        /**
         * Set by onItemReady. Non-null means the extraction finished.
         */
        ScanItem item;
        /**
         * Set by onFailure. Both fields stay null while the extraction is still running.
         */
        Throwable failure;

        @Override
        public void onItemReady(ScanItem item) {
            this.item = item;
        }

        /**
         * Smart correction plays no part in these tests, so its result is ignored.
         */
        @Override
        public void onResult(HTTSmartCorrectionResult result) {
        }

        @Override
        public void onFailure(Throwable t) {
            this.failure = t;
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // FirebaseApp must be initialised before FirebaseRemoteConfig.getInstance or
        // FirebaseFunctions.getInstance can be used.
        FirebaseApp.initializeApp(context);
        // The picture is scaled down to this limit before it is sent, as the app's remote default does.
        JSONObject values = new JSONObject().put("bitmap_dimention_limit", "1000");
        // Written straight into the defaults cache, so the limit is there without a fetch.
        FirebaseRemoteConfig.getInstance().defaultsCache.put(new ConfigSnapshot(values, new Date(), null, null, 0, null));
        // Creates the shared preferences that hold the gift-scan totals the tests set and read.
        AppPrefs.getInstance(context);
        util.AppUtils.appContext = context;
        // A plain Activity is enough as host, because ScanImageUtility only uses it as its
        // context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Fixtures.drawImage: 1200 (WIDTH) px wide, 200 (LINE_HEIGHT) px a line. */
    private Uri drawImage(String name, String... lines) throws IOException {
        return Fixtures.drawImage(context.getCacheDir(), name, lines);
    }

    private Recorder extract(Uri uri, ScanItem item) throws InterruptedException {
        Recorder recorder = new Recorder();
        // The item's source is set before the extraction starts.
        item.source = uri.toString();
        new ScanImageUtility(activity).startExtraction(uri, recorder, item);
        // The wait ends on either callback, so a failed extraction stops the wait just as a
        // successful one does.
        Fixtures.await(() -> recorder.item != null || recorder.failure != null);
        return recorder;
    }

    @Test
    public void wordsDrawnInTheImageComeBackAsText() throws Exception {
        // With ten gift scans the extraction may run. Compare withoutScansLeftNothingStarts, which
        // sets zero.
        AppPrefs.getInstance(context).setTotalGiftScans(10);
        Uri uri = drawImage("words", "HELLO WORLD", "QUICK BROWN FOX");
        ScanItem item = new ScanItem();

        Recorder recorder = extract(uri, item);

        assertNull(recorder.failure);
        assertNotNull(recorder.item);
        // Upper-casing with Locale.ROOT keeps the checks independent of the recognised letter case
        // and the device locale.
        String text = item.getText().toUpperCase(Locale.ROOT);
        assertTrue(text, text.contains("HELLO"));
        assertTrue(text, text.contains("WORLD"));
        assertTrue(text, text.contains("BROWN"));
        // The annotation stays on the item for the word boxes of HTTImageView.
        assertTrue(item.meta.has("pages"));
        // The scan counts against the free scans.
        assertEquals(1, AppPrefs.getInstance(context).getUsedGiftScans());
    }

    @Test
    public void cropRectKeepsOnlyTheWordsInside() throws Exception {
        AppPrefs.getInstance(context).setTotalGiftScans(10);
        Uri uri = drawImage("cropped", "HELLO WORLD", "QUICK BROWN FOX");
        ScanItem item = new ScanItem();
        // textBox spans both lines, rows 0 to 400, while boundingBox spans only the second, rows
        // 200 to 400. The first line's HELLO must be cut away and the second line's BROWN kept.
        item.textBox = new Rect(0, 0, WIDTH, 2 * LINE_HEIGHT);
        item.boundingBox = new Rect(0, LINE_HEIGHT, WIDTH, 2 * LINE_HEIGHT);

        Recorder recorder = extract(uri, item);

        assertNull(recorder.failure);
        String text = item.getText().toUpperCase(Locale.ROOT);
        assertTrue(text, text.contains("BROWN"));
        assertFalse(text, text.contains("HELLO"));
    }

    @Test
    public void withoutScansLeftNothingStarts() throws Exception {
        // With no scans left, startExtraction is expected to show the no_scans_available_ toast
        // and call neither callback.
        AppPrefs.getInstance(context).setTotalGiftScans(0);
        Uri uri = drawImage("noscans", "HELLO WORLD");
        Recorder recorder = new Recorder();

        new ScanImageUtility(activity).startExtraction(uri, recorder, new ScanItem());
        // No callback is expected, so there is nothing to await. A fixed sleep and then idling the
        // looper give any background work time to post, and the toast time to appear.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.no_scans_available_), ShadowToast.getTextOfLatestToast());
        assertNull(recorder.item);
        assertNull(recorder.failure);
    }

    @Test
    public void imageWithoutTextReportsFailure() throws Exception {
        AppPrefs.getInstance(context).setTotalGiftScans(10);
        // No lines are drawn, so the extraction must call onFailure and leave the item's text
        // null.
        Uri uri = drawImage("blank");
        ScanItem item = new ScanItem();

        Recorder recorder = extract(uri, item);

        assertNull(recorder.item);
        assertNotNull(recorder.failure);
        assertNull(item.getText());
    }
}
