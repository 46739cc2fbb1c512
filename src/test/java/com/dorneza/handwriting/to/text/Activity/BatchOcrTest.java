package com.dorneza.handwriting.to.text.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.ads.AppPrefs;
import app.ads.ScanHistory;
import app.receivers.HistoryStore;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import scan.cache.TaskHandle;

/**
 * Issue 6: the batch screen scans each image it is given (the OCR stand-in runs Debian's
 * tesseract on the real pixels, so the bitmaps have to be real: native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatchOcrTest {
    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        if (com.bumptech.glide.c_2.a == null) {
            com.bumptech.glide.c_2.a = app;
        }
        ScanHistory history = ScanHistory.INSTANCE;
        synchronized (history) {
            history.loaded = false;
            history.cachedList = null;
            history.pendingIds.clear();
            history.savedIds.clear();
            history.ignoredIds.clear();
        }
        synchronized (history.listeners) {
            history.listeners.clear();
        }
    }

    /** A white PNG with one line of large black text. */
    private Uri textImage(String name, String text) throws Exception {
        BufferedImage image = new BufferedImage(900, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 900, 160);
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 56));
        g.drawString(text, 30, 100);
        g.dispose();
        File file = temp.newFile(name + ".png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    private static List<String> listedTexts(MultipleTextExtractActivity activity) {
        List<String> texts = new ArrayList<>();
        for (Object item : activity.items.getSkuList()) {
            texts.add(((TaskHandle) item).getText());
        }
        return texts;
    }

    @Test
    public void twoImagesGiveTwoTextsListed() throws Exception {
        AppPrefs.getInstance(app);
        AppPrefs.sharedPrefs.edit().putBoolean("UNLOCKED_SCAN", true).commit();
        ArrayList<String> uris = new ArrayList<>();
        uris.add(textImage("one", "HELLO WORLD").toString());
        uris.add(textImage("two", "GOOD MORNING").toString());

        Intent intent = new Intent(app, MultipleTextExtractActivity.class);
        intent.putExtra("MULTIPLE_IMAGE_URI", uris);
        MultipleTextExtractActivity activity = Robolectric.buildActivity(MultipleTextExtractActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 60_000;
        while (((HistoryStore) activity.items.target).getCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }

        List<String> texts = listedTexts(activity);
        assertEquals(texts.toString(), 2, texts.size());
        String all = String.join(" ", texts).toUpperCase();
        assertTrue(all, all.contains("HELLO"));
        assertTrue(all, all.contains("MORNING"));
        assertEquals(2, activity.adapter.getItemCount());
        assertFalse(activity.progressDialog.isShowing());
    }

}
