/*
 * Holds one scanned item's raw text and label plus an optional correction result. When the
 * resolved flag is set and a correction exists, getText, getTitle and setText use the correction
 * instead of the raw fields. The static gson carries the Rect adapter and is also used by
 * LazyScanHolder to parse items from files. Each instance gets a random UUID at construction,
 * which serves as its name, and get returns the item itself.
 */
package scan.cache;

import android.graphics.Rect;

import com.dorneza.handwriting.to.text.helper.HTTSmartCorrectionResult;
import com.dorneza.handwriting.to.text.model.RectTypeAdapter;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import common.TextChecks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import com.google.gson.reflect.TypeToken;

/**
 * A scanned item with its text, title and optional smart correction result.
 */
public final class ScanItem implements ScanEntry {

    public static final Gson gson;

    static {
        // Gson instance with a type adapter for Rect
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingStrategy fieldNamingStrategy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        ToNumberStrategy objectToNumberStrategy = ToNumberPolicy.DOUBLE;
        ToNumberStrategy numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        RectTypeAdapter rectAdapter = new RectTypeAdapter();
        factories.add(TypeAdapters.newFactory(TypeToken.get(Rect.class), rectAdapter));
        int capacity = hierarchyFactories.size() + factories.size() + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        // Field names map one to one to JSON keys. Numbers read into Object-typed values become
        // Double, while Number-typed values stay lazily parsed, and Rect values go through
        // rectAdapter.
        gson = new GsonBuilder().setFieldNamingStrategy(fieldNamingStrategy).setLongSerializationPolicy(longSerializationPolicy)
                .setObjectToNumberStrategy(objectToNumberStrategy).setNumberToNumberStrategy(numberToNumberStrategy).registerTypeAdapter(Rect.class, rectAdapter).create();
    }

    /**
     * Generated anew for every constructed instance; getName returns it, and so do getId and
     * getKey through the ScanEntry defaults.
     */
    public final String uuid = UUID.randomUUID().toString();
    /**
     * Compared with System.nanoTime in isExpired, so it must come from that clock; the constructor
     * leaves it at 0.
     */
    public long startTimeNanos;

    public String source;
    public String text;
    public String label;

    /**
     * Reads and writes are redirected to correction only while correction is also non-null.
     */
    public boolean resolved;

    public ScanItem() {
        resolved = false;
        startTimeNanos = 0L;
    }

    public HTTSmartCorrectionResult correction;

    /**
     * @return true if a correction result is present and has been applied
     */
    public boolean isResolved() {
        return correction != null && resolved;
    }

    public String getText() {
        // A resolved correction whose corrected text is empty or null falls back to the raw text.
        if (isResolved() && !TextChecks.isNullOrEmpty(correction.getCorrectedText())) {
            return correction.getCorrectedText();
        }

        return text;
    }

    public boolean hasCorrection() {
        // Unlike getText, this ignores resolved: a correction whose text was corrected to a
        // non-empty value, or one with a non-empty title, counts even before it is applied.
        if (correction == null) return false;

        if (correction.isWasTextCorrected() && !TextChecks.isNullOrEmpty(correction.getCorrectedText()))
            return true;
        if (!TextChecks.isNullOrEmpty(correction.getTitle()))
            return true;

        return false;
    }

    /**
     * @return true while less than the configured magic timeout has passed since {@code startTimeNanos}
     */
    public boolean isExpired() {
        // For example, with a configured timeout of 5000 ms, an item started 3000 ms ago gives
        // true and one started 6000 ms ago gives false.
        long diffMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTimeNanos);
        long magicTimeoutMillis = FirebaseRemoteConfig.getInstance().getLong("magic_timeout_ms");
        return diffMillis < magicTimeoutMillis;
    }

    /**
     * Writes go where getText reads, so after resolution the raw text is left untouched. Setting
     * an empty string at that point makes getText fall back to the old raw text.
     */
    public void setText(String text) {
        if (isResolved()) {
            correction.setCorrectedText(text);
        } else {
            this.text = text;
        }
    }

    /**
     * Rect fields are read and written through the Rect adapter registered on gson.
     */
    public Rect boundingBox;
    public Rect textBox;
    public int angle;
    public JsonObject meta;

    @Override
    public String getTitle() {
        // Same fallback as getText: an empty or null corrected title yields label.
        if (isResolved() && !TextChecks.isNullOrEmpty(correction.getTitle())) {
            return correction.getTitle();
        }

        return label;
    }

    @Override
    public String getName() {
        return uuid;
    }

    @Override
    public ScanItem get() {
        // The item is already loaded, so it returns itself instead of reading a file as
        // LazyScanHolder does.
        return this;
    }
}
