/*
 * Tests call AppUtils.requestSmartCorrection with a Recorder wrapped in a CallbackHolder of kind
 * 17 and wait until onResult has been called. With enable_magic_tool set to "true", they check the
 * corrected text, the corrected flag and the title. With it set to "false", they check that the
 * answer comes back as null. Each test sets the flag itself through remote config defaults, after
 * setUp has initialised Firebase and AppPrefs.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorneza.handwriting.to.text.Fixtures;
import com.dorneza.handwriting.to.text.helper.HTTSmartCorrectionResult;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

import core.CallbackHolder;
import remoteconfig.ConfigSnapshot;
import scan.cache.ScanItem;

/**
 * Issue 5, magic part: smart correction (AppUtils.requestSmartCorrection) through the fixErrors callable, answered by
 * hunspell, parsed by CorrectionCallback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartCorrectionTest {

    static final class Recorder implements ResultCallback {
        /**
         * Kept apart from result, so a null answer still marks the call as done and ends the wait.
         */
        boolean called;
        HTTSmartCorrectionResult result;

        @Override
        public void onItemReady(ScanItem item) {
        }

        @Override
        public void onResult(HTTSmartCorrectionResult result) {
            this.called = true;
            this.result = result;
        }

        @Override
        public void onFailure(Throwable t) {
        }
    }

    @Before
    public void setUp() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(context);
        AppPrefs.getInstance(context);
    }

    private static void setMagicTool(boolean on) throws Exception {
        // The flag is stored as the string "true" or "false".
        JSONObject values = new JSONObject().put("enable_magic_tool", String.valueOf(on));
        // Placed in the defaults cache, so the value is read without a fetch.
        FirebaseRemoteConfig.getInstance().defaultsCache.put(new ConfigSnapshot(values, new Date(), null, null, 0, null));
    }

    private static Recorder correct(String text) throws InterruptedException {
        Recorder recorder = new Recorder();
        util.AppUtils.requestSmartCorrection(text, new CallbackHolder(null, recorder, 17));
        // The wait is on called rather than on result, because with the tool off the result is
        // null by design.
        Fixtures.await(() -> recorder.called);
        return recorder;
    }

    @Test
    public void misspeltWordsAreMendedAndATitleIsGiven() throws Exception {
        setMagicTool(true);

        Recorder recorder = correct("I recieve the pakage");

        assertTrue(recorder.called);
        assertNotNull(recorder.result);
        // Two words are mended, recieve to receive and pakage to package, and the remaining words
        // come back unchanged.
        assertEquals("I receive the package", recorder.result.getCorrectedText());
        assertTrue(recorder.result.isWasTextCorrected());
        assertFalse(recorder.result.getTitle().isEmpty());
    }

    @Test
    public void correctTextIsLeftAsItIs() throws Exception {
        setMagicTool(true);

        Recorder recorder = correct("The quick brown fox");

        assertNotNull(recorder.result);
        assertEquals("The quick brown fox", recorder.result.getCorrectedText());
        // Text with nothing to mend comes back identical, with the corrected flag false.
        assertFalse(recorder.result.isWasTextCorrected());
    }

    @Test
    public void withTheMagicToolOffTheAnswerIsNull() throws Exception {
        setMagicTool(false);

        Recorder recorder = correct("I recieve the pakage");

        assertTrue(recorder.called);
        // With the tool off, onResult is still called, but with null instead of a result.
        assertEquals(null, recorder.result);
    }
}
