/*
 * One class serving several unrelated roles, chosen by the constructor and recorded in type. Type
 * 0 is the Context-based helper behind startExtraction and onError, 1 a DiskCache editor, 2 a
 * connectivity monitor, 3 a metadata holder with a sized key map, 4 a MatchEntry filter, and 5 a
 * model wrapper. The four generic fields context, networkHolder, callbackHolder and connected hold
 * different things in each role, and each method casts them to what its own role stores there.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.dorneza.handwriting.to.text.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import callbacks.NetworkCallbackAdapter;
import connectivity.ConnectivityCallbacks;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import diskcache.CacheEntry;
import diskcache.DiskCache;
import filter.EntryFilter;
import limits.SizedKeyMap;
import matching.MatchEntry;
import matching.MatchScope;
import matching.MatchSource;
import memo.MemoSupplier;
import meta.MetaInfo;
import metadata.MetadataStore;
import model.ModelBase;
import model.ModelGroup;
import monitor.NetworkListener;
import monitor.NetworkMonitor;
import scan.cache.ScanItem;
import supplier.ValueSupplier;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class ScanImageUtility implements NetworkMonitor, EntryFilter {
    /**
     * Holds a Context, ModelBase, CacheEntry, excluded-id list, AtomicMarkableReference or
     * NetworkListener, depending on the role.
     */
    public final Object context;
    /**
     * Holds AppPrefs, MetaInfo, the connectivity supplier, a MatchScope, an AtomicReference or the
     * dirty-flag array, depending on the role.
     */
    public Object networkHolder;
    /**
     * Holds a connectivity callback, a child list, a MatchSource, a MetadataStore or a DiskCache,
     * depending on the role.
     */
    public Object callbackHolder;
    /**
     * The role code; only toString reads it.
     */
    public int type;
    /**
     * Its meaning varies by role: the last known connectivity for the monitor, includeDisabled for
     * the filter, large for the metadata holder, and for the Context constructors a flag that
     * suppresses the toast in onError.
     */
    public boolean connected;

    public ScanImageUtility(Context context) {
        this.type = 0;
        this.connected = false;
        this.context = context;
        this.networkHolder = AppPrefs.getInstance(context);
        this.callbackHolder = ConnectivityCallbacks.create();
    }

    /**
     * The int argument is unused; this constructor differs from the one above only in setting
     * connected, which stops onError from showing its toast.
     */
    public ScanImageUtility(Context context, int b) {
        this.type = 0;
        this.context = context;
        this.connected = true;
        this.networkHolder = AppPrefs.getInstance(context);
        this.callbackHolder = ConnectivityCallbacks.create();
    }

    public ScanImageUtility(ModelBase model, MetaInfo meta) {
        this.type = 5;
        this.callbackHolder = new ArrayList();
        this.connected = false;
        this.context = model;
        this.networkHolder = meta;
    }

    public ScanImageUtility(ModelBase model, boolean connected) {
        this(model);
        this.connected = connected;
    }

    public ScanImageUtility(ModelBase model) {
        this.type = 5;
        this.callbackHolder = new ArrayList();
        this.connected = false;
        this.context = model;
    }

    /**
     * The children replace the empty list only when they are non-null.
     */
    public ScanImageUtility(ModelBase model, MetaInfo meta, List children, boolean connected) {
        this(model, meta);
        if (children != null) {
            this.callbackHolder = children;
        }
        this.connected = connected;
    }

    public ScanImageUtility(ModelGroup group, MetaInfo meta, List children) {
        this(group, meta);
        if (children != null) {
            this.callbackHolder = children;
        }
    }

    /**
     * callbackHolder is a NetworkCallbackAdapter bound to this object, and register hands it to
     * ConnectivityManager.
     */
    public ScanImageUtility(MemoSupplier connectivityCallback, NetworkListener connectivityClient) {
        this.type = 2;
        this.callbackHolder = new NetworkCallbackAdapter(this, 1);
        this.networkHolder = connectivityCallback;
        this.context = connectivityClient;
    }

    public ScanImageUtility(MatchSource source, boolean includeDisabled, List excludedIds, MatchScope scope) {
        this.type = 4;
        this.callbackHolder = source;
        this.connected = includeDisabled;
        this.context = excludedIds;
        this.networkHolder = scope;
    }

    /**
     * The key map is built with 8192 when large is true and 1024 otherwise, and it starts unmarked
     * inside an AtomicMarkableReference.
     */
    public ScanImageUtility(MetadataStore store, boolean large) {
        this.type = 3;
        this.callbackHolder = store;
        this.networkHolder = new AtomicReference<>(null);
        this.connected = large;
        SizedKeyMap keyMap = new SizedKeyMap(large ? 8192 : 1024);
        this.context = new AtomicMarkableReference<>(keyMap, false);
    }

    public ScanImageUtility(DiskCache cache, CacheEntry entry, int i) {
        this(cache, entry);
    }

    /**
     * A readable entry needs no dirty flags; otherwise there is one boolean per cache value, and
     * getOutputFile sets the first one.
     */
    public ScanImageUtility(DiskCache cache, CacheEntry entry) {
        this.type = 1;
        this.callbackHolder = cache;
        this.context = entry;
        this.networkHolder = entry.readable ? null : new boolean[cache.valueCount];
    }

    /**
     * Reads the current network state before registering, so connected is right even before the
     * first callback. A RuntimeException from registration is logged at warn level when that level
     * is loggable, and reported as false.
     */
    @Override
    public final boolean register() {
        Object networkHolder = this.networkHolder;
        this.connected = ((ConnectivityManager) ((ValueSupplier) networkHolder).get()).getActiveNetwork() != null;
        try {
            ((ConnectivityManager) ((ValueSupplier) networkHolder).get()).registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) this.callbackHolder);
            return true;
        } catch (RuntimeException e) {
            if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e);
            }
            return false;
        }
    }

    @Override
    public final void unregister() {
        ((ConnectivityManager) ((ValueSupplier) this.networkHolder).get()).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) this.callbackHolder);
    }

    /**
     * Passes this editor to DiskCache.completeEdit; any IOException from it propagates to the
     * caller.
     */
    public final void commitEdit() throws IOException {
        DiskCache.completeEdit((DiskCache) this.callbackHolder, this, false);
    }

    @Override
    public final String toString() {
        if (this.type == 5) {
            return ((ModelBase) this.context).toString();
        } else {
            return super.toString();
        }
    }

    /**
     * Only the entry's current editor may call this; any other caller gets IllegalStateException.
     * Under the cache lock, an entry that is not yet readable has its first dirty flag set, and
     * the cache folder is created before the dirty file for value 0 is returned.
     */
    public final File getOutputFile() {
        CacheEntry entry = (CacheEntry) this.context;
        synchronized ((DiskCache) this.callbackHolder) {
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                ((boolean[]) this.networkHolder)[0] = true;
            }
            File dirtyFile = entry.dirtyFiles[0];
            // Ensure the directory exists
            ((DiskCache) callbackHolder).directory.mkdirs();
            return dirtyFile;
        }
    }

    /**
     * The listener's onFailure runs whenever a listener is given. The toast appears only when
     * connected is false, which is the default for the single-argument Context constructor.
     */
    public final void onError(ResultCallback listener, Exception e) {
        if (!connected) {
            Toast.makeText((Context) context, ((Context) context).getString(R.string.failed_prem_due_exc_), Toast.LENGTH_SHORT).show();
        }

        if (listener != null) {
            listener.onFailure(e);
        }
        Log.d("ScanImageUtility", "Parse result exception: " + e + " -");
        e.printStackTrace();
    }

    /**
     * Accepts an entry when it is enabled or connected (includeDisabled) is set, its id is not in
     * the excluded list, and its scope encloses the filter scope or lies within it. For example,
     * an enabled entry whose id is excluded is rejected.
     */
    @Override
    public final boolean test(Object obj) {
        MatchEntry pd = (MatchEntry) obj;

        if (pd.enabled || connected) {
            return !((List<Object>) (List<?>) context).contains(pd.id) && (pd.scope.encloses((MatchScope) networkHolder) || ((MatchScope) networkHolder).encloses(pd.scope));
        } else {
            return false;
        }
    }

    /**
     * Builds a Cloud Vision style request body, e.g.
     * {"image":{"content":"..."},"features":[{"type":"DOCUMENT_TEXT_DETECTION"}]}, with the base64
     * image as its content.
     */
    public static String buildVisionRequest(String imageBase64) {
        JsonObject root = new JsonObject();

        // Add 'image' object with the image content
        JsonObject imageObject = new JsonObject();
        imageObject.add("content", new JsonPrimitive(imageBase64));
        root.add("image", imageObject);

        // Add array of 'features' with 'type' DOCUMENT_TEXT_DETECTION
        JsonArray featuresArray = new JsonArray();
        JsonObject feature = new JsonObject();
        feature.add("type", new JsonPrimitive("DOCUMENT_TEXT_DETECTION"));
        featuresArray.add(feature);

        root.add("features", featuresArray);

        return root.toString();
    }

    /**
     * A null uri shows a toast and finishes the Activity, so context must be an Activity on that
     * path. When scans are available, the work continues after an anonymous sign-in through
     * GuideAndSignInHandler; otherwise only a toast appears. Any exception, including one from the
     * availability check, is recorded to Crashlytics and shown as a generic toast.
     */
    public final void startExtraction(Uri imageUri, ResultCallback listener, ScanItem currentTask) {
        if (imageUri == null) {
            Context context = (Context) this.context;
            Toast.makeText(context, context.getString(R.string.image_uri_null_), Toast.LENGTH_LONG).show();
            ((Activity) context).finish();
            return;
        }
        try {
            if (AppPrefs.hasScansAvailable()) {
                Log.d("ScanImageUtility", "text_extract_scan_available");
                util.AppUtils.signInAnonymously(new ui.GuideAndSignInHandler(1, this, currentTask, imageUri, listener));
                return;
            }

            Toast.makeText((Context) context, ((Context) context).getString(R.string.no_scans_available_), Toast.LENGTH_SHORT).show();
            Log.d("text_extract_", "on device");
        } catch (Exception e) {
            Toast.makeText((Context) context, "An error has occurred.", Toast.LENGTH_LONG).show();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
