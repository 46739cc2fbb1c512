/*
 * Gathers many unrelated callbacks and helpers in one class that holds a single untyped value plus
 * an integer kind. Each method casts value to the object it needs, such as a consent EnumMap, a
 * PDF lexer, an encoder config, a crash controller, an ad callback task, a swipe behavior or a
 * file store, so an instance works only with the methods that match what it was built with.
 * Consent state round-trips through toString and parseConsentString. For PDF input, advanceLexer
 * fills the lexer's tokenType and buffer, and parsePdfObject builds nested tokens from them
 * recursively. The JSON helpers convert between org.json values and plain maps, lists and Longs in
 * both directions, while the remaining methods forward events to the held object.
 */
package app.parcel;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;

import com.dorneza.handwriting.to.text.Activity.FaqActivity;
import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.Activity.InAppDebugActivity;
import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.Activity.SettingsActivity;
import com.dorneza.handwriting.to.text.Activity.UpgradeActivityNew;
import com.dorneza.handwriting.to.text.R;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;

import accessibility.ViewCommand;
import adevents.AdLoadListener;
import analytics.EventReceiver;
import app.ads.AdapterBinding;
import app.ads.CallbackTask;
import app.listeners.DialogDismissListener;
import app.listeners.NavigationMenuListener;
import app.receivers.LanguageSelectListener;
import async.SuccessCallback;
import banner.BannerAdWrapper;
import breadcrumbs.BreadcrumbProvider;
import consumers.EntryConsumer;
import crash.BreadcrumbHandler;
import crash.CrashController;
import crash.CrashSession;
import crash.LogWriteTask;
import crash.TaskAwaiter;
import crash.UncaughtExceptionTask;
import crashreport.CrashReporter;
import entries.PersistedEntry;
import enums.UnboxedEnums;
import filecache.VersionedFileStore;
import helpers.StringUtils;
import interstitial.InterstitialAdWrapper;
import jsonencoding.EncoderConfig;
import jsonencoding.JsonObjectWriter;
import keys.KeyParameters;
import logging.LogChannel;
import navmenu.NavigationItemListener;
import observers.StateObserver;
import pdf.PdfLexer;
import pdf.PushbackInput;
import pdf.TokenBuffer;
import pdferrors.PdfParseException;
import pdfobjects.PdfToken;
import persistence.EntryStore;
import rewarded.RewardedAdWrapper;
import settings.SettingsProvider;
import snackbars.TransientBar;
import transforms.EntryProcessor;
import viewcompat.ViewDirection;
import viewcompat.ViewOffsets;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many callback interfaces so the same type can be handed to each of those APIs; which
 * interface methods actually work on an instance depends on what value holds.
 */
public final class TypedWrapper implements
        zzv, NetworkResponseCallback, EventInterceptor, ViewCommand, MenuBuilder.Callback, SuccessCallback, Continuation,
        EventReceiver, BreadcrumbProvider, EntryProcessor, AdLoadListener {
    /**
     * Its runtime type depends on the constructor and kind, and each method casts it to the type
     * it expects, so calling a method meant for another kind fails with ClassCastException;
     * setBreadcrumbReceiver replaces it after construction.
     */
    public Object value;
    /**
     * Fixed at construction; the int constructor picks the initial value from it, onAdLoaded picks
     * the ad wrapper type from it, and toString serializes consent only when it is 0.
     */
    public final int kind;
    /**
     * Wraps an existing object as it is; the caller must pick a kind that matches the methods that
     * will later be called on it.
     */
    public TypedWrapper(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    /**
     * Builds a fresh value from the kind alone: 12 leaves value null, 16 creates a date formatter,
     * 23 creates an insertion-ordered set, and any other kind, 0 included, creates an empty
     * consent map.
     */
    public TypedWrapper(int i) {
        kind = i;
        switch (i) {
            case 12:
                break;
            case 16:
                // The quoted 'Z' is literal text, not a zone field, so the formatter is pinned to
                // UTC on the next line for the output to really be UTC; Locale.US keeps the
                // formatted digits ASCII whatever the device locale.
                value = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                ((SimpleDateFormat)value).setTimeZone(TimeZone.getTimeZone("UTC"));
                break;
            case 23:
                // Backs removeListener; a LinkedHashSet keeps listeners in the order they were
                // added.
                value = new LinkedHashSet();
                break;
            default:
                value = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
                break;
        }
    }

    /**
     * Copies the entries into a new kind 0 map, so later setConsent calls on this wrapper never
     * change the caller's map.
     */
    public TypedWrapper(EnumMap previousConsent) {
        kind = 0;
        value = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
        ((EnumMap)value).putAll(previousConsent);
    }

    /**
     * Fixes kind 25 and validates in order: params not null, publicKey passing the d_2.t check,
     * the outer count equal to keyCount, then each row equal to elementLength. With keyCount 3 and
     * elementLength 32, three 32-byte rows pass, and two rows fail with "wrong publicKey size".
     */
    public TypedWrapper(KeyParameters params, byte[][] publicKey) {
        kind = 25;
        if (params == null) {
            throw new NullPointerException("params == null");
        }
        if (com.bumptech.glide.d_2.t(publicKey)) {
            throw new NullPointerException("publicKey byte array == null");
        }
        if (publicKey.length != params.keyCount) {
            throw new IllegalArgumentException("wrong publicKey size");
        }
        // every element must have the expected length
        for (int i = 0; i < publicKey.length; i++) {
            if (publicKey[i].length != params.elementLength) {
                throw new IllegalArgumentException("wrong publicKey format");
            }
        }
        value = com.bumptech.glide.d_2.c(publicKey);
    }
    
    /**
     * Overwrites any earlier source for the type; value must be the consent EnumMap built for kind
     * 0 or the default int kinds.
     */
    public void setConsent(ConsentType type, ConsentSource state) {
        ((EnumMap<ConsentType, ConsentSource>)value).put(type, state);
    }

    /**
     * Both -20 and 0 map to API, and any code that is not listed, such as 5, still writes an entry
     * with UNSET instead of skipping the put.
     */
    public void setConsentFromCode(ConsentType type, int errorCode) {
        ConsentSource state;
        switch (errorCode) {
            case -30:
                state = ConsentSource.TCF;
                break;
            case -20:
                state = ConsentSource.API;
                break;
            case 30:
                state = ConsentSource.INITIALIZATION;
                break;
            case -10:
                state = ConsentSource.MANIFEST;
                break;
            case 0:
                state = ConsentSource.API;
                break;
            default:
                state = ConsentSource.UNSET;
        }
        ((EnumMap)value).put(type, state);
    }

    /**
     * Reverses toString for kind 0: a leading version character '1', then one character per
     * ConsentType in declaration order, each matched against the ConsentSource codes, with unknown
     * characters becoming UNSET. Input that is too short or starts with anything but '1' yields a
     * fresh wrapper with an empty map.
     */
    public static TypedWrapper parseConsentString(String previousConsent) {
        EnumMap<ConsentType, ConsentSource> result = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
        if (previousConsent.length() < ConsentType.values().length
                || previousConsent.charAt(0) != '1') {
            return new TypedWrapper(0);
        }
        int position = 1;

        // values() runs in declaration order, the same order toString writes, so the position
        // after the '1' is what identifies each type.
        for (ConsentType type : ConsentType.values()) {
            char encodedState = previousConsent.charAt(position++);
            ConsentSource state = ConsentSource.UNSET;
            // Linear search by code; the first ConsentSource whose code matches wins.
            for (ConsentSource s : ConsentSource.values()) {
                if (s.code == encodedState) {
                    state = s;
                    break;
                }
            }
            result.put(type, state);
        }
        return new TypedWrapper(result);
    }

    /**
     * Menu mode changes are ignored.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {

    }

    /**
     * Forwards every argument unchanged to the held ResponseHandler.
     */
    @Override
    public void recordLog(String s, int i, Throwable error, byte[] data, Map map) {
        ((ResponseHandler)value).handle(s, i, error, data, map);
    }

    /**
     * Only events with a null or empty origin are accepted; the held EventRecorder then gets them
     * under origin "auto", stamped with the current wall-clock time.
     */
    @Override
    public void logEvent(String origin, String name, Bundle params) {
        if (!TextUtils.isEmpty(origin)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventRecorder wrapper = (EventRecorder)this.value;
        wrapper.record("auto", name, params, true, true, System.currentTimeMillis());
    }

    /**
     * Dismisses the view by sliding it one full width sideways and hiding it, then notifies the
     * behavior's listener; when the behavior refuses, the view is left untouched and false is
     * returned.
     */
    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.value;
        if (behavior.canSwipeDismissView(view)) {
            boolean isRtl = ViewDirection.getLayoutDirection(view) == 1;
            int direction = behavior.swipeDirection;
            // Direction 0 slides left only in a right-to-left layout, and direction 1 slides left
            // only in a left-to-right one; every other combination slides right. For example, a
            // 300-pixel view with direction 1 in a left-to-right layout is offset by -300.
            boolean dismissToLeft = direction == 0 && isRtl || direction == 1 && !isRtl;
            int width = view.getWidth();
            ViewOffsets.offsetLeftAndRight(dismissToLeft ? -width : width, view);
            // Alpha 0 hides the view at once, before the listener runs.
            view.setAlpha(0.0F);
            // The listener is itself a TypedWrapper, and its onDismiss expects a TransientBar in
            // its own value.
            TypedWrapper listener = behavior.listener;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * 8 is View.GONE, so an attached view also stops taking layout space; the held TransientBar is
     * told to dismiss with 0 whether or not the view had a parent.
     */
    public void onDismiss(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((TransientBar) value).dispatchDismiss(0);
    }

    @Override
    public void onAdLoaded() {
        // Kind chooses the type the task's target is cast to: 20 interstitial, 21 rewarded,
        // anything else banner. In each case the loaded ad is stored in the adapter's loadedAds
        // under the listener's kind.
        switch (kind) {
            case 20:
                {
                    CallbackTask task = (CallbackTask)this.value;
                    ((AdapterBinding)task.adapter).loadedAds.put(task.listener.kind, (InterstitialAdWrapper)task.target);
                    return;
                }
            case 21:
                {
                    CallbackTask task = (CallbackTask)this.value;
                    ((AdapterBinding)task.adapter).loadedAds.put(task.listener.kind, (RewardedAdWrapper)task.target);
                    return;
                }
            default:
                {
                    CallbackTask task = (CallbackTask)this.value;
                    ((AdapterBinding)task.adapter).loadedAds.put(task.listener.kind, (BannerAdWrapper)task.target);
                    return;
                }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // value is the file store, and the task result is the list of file names to keep.
        VersionedFileStore store = (VersionedFileStore) this.value;
        List keptNames = (List) result;
        int version = store.versionSource.getVersion();
        for (File file : (ArrayList<File>) store.listFiles()) {
            // A file survives if its name is listed or its stored version equals the current one.
            // With current version 5, an unlisted file at version 4 is deleted, while a listed
            // file at version 4 stays.
            if (!keptNames.contains(file.getName()) && VersionedFileStore.readVersion(file, true) != version) {
                VersionedFileStore.deleteFile(file);
            }
        }
    }

    @Override
    public void zza(zzs severity, String msg, List params, boolean isLargeText, boolean isRecyclerView) {
        LogChannel channel;
        switch (severity) {
            case DEBUG:
                channel = ((LogHost)this.value).zzj().debug;
                break;
            case ERROR:
                // For example, ERROR with both flags true goes to serviceError, ERROR with only
                // isRecyclerView true goes to internalError, and ERROR with both false goes to
                // error.
                if (isLargeText) {
                    channel = ((LogHost)this.value).zzj().serviceError;
                    break;
                }
                if (!isRecyclerView) {
                    channel = ((LogHost)this.value).zzj().error;
                    break;
                }
                channel = ((LogHost)this.value).zzj().internalError;
                break;
            case WARN:
                if (isLargeText) {
                    channel = ((LogHost)this.value).zzj().serviceWarn;
                    break;
                }
                if (!isRecyclerView) {
                    channel = ((LogHost)this.value).zzj().warn;
                    break;
                }
                channel = ((LogHost)this.value).zzj().internalWarn;
                break;
            case VERBOSE:
                channel = ((LogHost)this.value).zzj().verbose;
                break;
            default:
                channel = ((LogHost)this.value).zzj().info;
                break;
        }

        // Only one to three params are passed on; with none, or with four or more, just msg is
        // logged and the params are dropped.
        int size = params.size();
        if (size == 1) {
            channel.log(msg, params.get(0));
        } else if (size == 2) {
            channel.log(msg, params.get(0), params.get(1));
        } else if (size != 3) {
            channel.log(msg);
        } else {
            channel.log(msg, params.get(0), params.get(1), params.get(2));
        }
    }

    @Override
    public Object then(Task completedTask) {
        Uri.Builder urlBuilder = ((Uri)(value)).buildUpon();
        if (completedTask.isSuccessful()) {
            StringUtils.verifyResult(completedTask.getResult());
            throw null;
        } else {
            // A failed task is only logged, and the method then returns the held Uri rebuilt
            // without changes.
            Log.e("RecaptchaActivity", "Unexpected error getting App Check token: " + completedTask.getException().getMessage());
        }
        return urlBuilder.build();
    }

    /**
     * Converts org.json values into plain Java values: numbers, strings and booleans pass through,
     * objects become HashMaps, arrays become ArrayLists, and JSONObject.NULL becomes null,
     * recursing into every member.
     */
    public static Object decodeJson(Object json) {
        if (json instanceof Number) {
            return (Number)json;
        } else if (json instanceof String) {
            return (String)json;
        } else if (json instanceof Boolean) {
            return (Boolean)json;
        } else if (json instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject)json;
            // Only the two protobuf wrapper type names are unwrapped, both into a Long parsed from
            // the string "value", so
            // {"@type":"type.googleapis.com/google.protobuf.Int64Value","value":"42"} gives 42L
            // and a non-numeric value throws. An object with any other @type falls through and
            // becomes an ordinary map that keeps its "@type" key.
            if (jsonObject.has("@type")) {
                String type = jsonObject.optString("@type");
                String value = jsonObject.optString("value");
                if (type.equals("type.googleapis.com/google.protobuf.Int64Value")) {
                    try {
                        return Long.parseLong(value);
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException("Invalid Long format:" + value);
                    }
                } else if (type.equals("type.googleapis.com/google.protobuf.UInt64Value")) {
                    try {
                        return Long.parseLong(value);
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException("Invalid Long format:" + value);
                    }
                }
            }
            final HashMap map = new HashMap();
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String next = (String)iterator.next();
                map.put(next, decodeJson(jsonObject.opt(next)));
            }
            return map;
        } else if (json instanceof JSONArray) {
            ArrayList arrayList = new ArrayList();
            JSONArray jsonArray = (JSONArray)json;
            int i = 0;
            while (i < jsonArray.length()) {
                arrayList.add(decodeJson(jsonArray.opt(i)));
                i++;
            }
            return arrayList;
        } else if (json != JSONObject.NULL) {
            throw new IllegalArgumentException("Object cannot be decoded from JSON: "+json);
        } else {
            return null;
        }
    }

    /**
     * Inverse of decodeJson: Java null and JSONObject.NULL both become JSONObject.NULL, and Maps
     * and Lists are rebuilt as org.json containers with each value encoded recursively.
     */
    public static Object encodeJson(Object json) {
        if (json != null) {
            if (json != JSONObject.NULL) {
                // Long is tested before Number so it never passes through bare: 5L becomes
                // {"@type":"type.googleapis.com/google.protobuf.Int64Value","value":"5"}, which
                // decodeJson turns back into 5L. Integer, Double and other Numbers are returned
                // unchanged.
                if (json instanceof Long) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("@type", "type.googleapis.com/google.protobuf.Int64Value");
                        jsonObject.put("value", ((Long)json).toString());
                        return jsonObject;
                    } catch (JSONException e) {
                        throw new RuntimeException("Error encoding Long.", e);
                    }
                } else if (json instanceof Number) {
                    return json;
                } else if (json instanceof String) {
                    return json;
                } else if (json instanceof Boolean) {
                    return json;
                } else if (json instanceof JSONObject) {
                    return json;
                } else if (json instanceof JSONArray) {
                    return json;
                } else if (json instanceof Map) {
                    JSONObject jsonObject = new JSONObject();
                    for (Object entryKey : ((Map)json).keySet()) {
                        if (entryKey instanceof String) {
                            String key = (String)entryKey;
                            Object value = encodeJson(((Map)json).get(entryKey));
                            try {
                                jsonObject.put(key, value);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            throw new IllegalArgumentException("Object keys must be strings.");
                        }
                    }
                    return jsonObject;
                } else if (json instanceof List) {
                    JSONArray jsonArray = new JSONArray();
                    Iterator iterator = ((List)json).iterator();
                    while (iterator.hasNext()) {
                        Object value = encodeJson(iterator.next());
                        jsonArray.put(value);
                    }
                    return jsonArray;
                } else if (json instanceof JSONObject) {
                    JSONObject jsonObject = new JSONObject();
                    JSONObject jsonObject2 = (JSONObject)json;
                    Iterator iterator = jsonObject2.keys();
                    while (iterator.hasNext()) {
                        String key = (String)iterator.next();
                        if (key != null) {
                            Object value = encodeJson(jsonObject2.opt(key));
                            try {
                                jsonObject.put(key, value);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            throw new IllegalArgumentException("Object keys cannot be null.");
                        }
                    }
                    return jsonObject;
                } else if (json instanceof JSONArray) {
                    JSONArray jsonArray = new JSONArray();
                    JSONArray jsonArray2 = (JSONArray)json;
                    int i = 0;
                    while (i < jsonArray2.length()) {
                        Object value = encodeJson(jsonArray2.opt(i));
                        jsonArray.put(value);
                        i++;
                    }
                    return jsonArray;
                } else {
                    throw new IllegalArgumentException("Object cannot be encoded in JSON: "+json);
                }
            } else {
                return JSONObject.NULL;
            }
        } else {
            return JSONObject.NULL;
        }
    }

    @Override
    public void recordAnalyticsBreadcrumb(Bundle bundle, String eventName) {
        // The handler is whatever setBreadcrumbReceiver stored; while it is null, events are
        // dropped.
        BreadcrumbHandler handler = (BreadcrumbHandler)this.value;
        if (handler != null) {
            try {
                // The breadcrumb is "$A$:" followed by the JSON that bundleToJsonString builds.
                String breadcrumb = "$A$:"+bundleToJsonString(bundle, eventName);
                CrashSession logSource = handler.session;
                // The timestamp is relative: milliseconds since the session's startTime.
                long elapsed = System.currentTimeMillis() - logSource.startTime;
                CrashController controller = logSource.controller;
                LogWriteTask task = new LogWriteTask(controller, elapsed, breadcrumb);
                // The write is handed to the controller's worker instead of being done on the
                // calling thread here.
                controller.worker.submit(task);
            } catch (JSONException jSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Synchronized on this wrapper; value must be a Set, such as the one kind 23 creates.
     */
    public synchronized void removeListener(StateObserver listener) {
        ((Set)value).remove(listener);
    }

    /**
     * Any IOException from writeJson is discarded, so the result is whatever reached the
     * StringWriter before it.
     */
    public String toJsonString(Object obj) {
        StringWriter semaphore = new StringWriter();
        try {
            writeJson(obj, (Writer)semaphore);
        } catch (IOException e) {
        }
        return semaphore.toString();
    }

    /**
     * A new JsonObjectWriter is built for each call from the held EncoderConfig's encoder tables,
     * fallback encoder and null-handling flag, so no writer state carries over between calls.
     */
    public void writeJson(Object obj, Writer writer) throws IOException {
        JsonObjectWriter writer2 = new JsonObjectWriter(writer, ((EncoderConfig)value).objectEncoders, ((EncoderConfig)value).valueEncoders, ((EncoderConfig)value).fallbackEncoder, ((EncoderConfig)value).ignoreNullValues);
        writer2.write(obj);
        // finish runs before the flush, so whatever it emits is also pushed to the writer.
        writer2.finish();
        writer2.jsonWriter.flush();
    }

    /**
     * Reads one complete object from the held lexer and recurses for arrays and dictionaries; null
     * comes back only when input ends before any token. The switch uses the ordinal of the lexer's
     * token type, while the dictionary loop below compares raw tokenType codes.
     */
    public PdfToken parsePdfObject() {
        if (!advanceLexer()) {
            return null;
        }

        int type = UnboxedEnums.ordinal(((PdfLexer)this.value).tokenType);
        switch (type) {
            case 0: {
                PdfToken number = new PdfToken(4, null);
                try {
                    // The value is truncated to int, so "3.7" gives 3 and "-2.9" gives -2; text
                    // Double cannot parse gives Integer.MIN_VALUE instead of throwing.
                    number.value = (int) Double.parseDouble(((PdfLexer)this.value).text());
                } catch (NumberFormatException e) {
                    number.value = Integer.MIN_VALUE;
                }
                return number;
            }
            case 1: {
                PdfLexer decoder = (PdfLexer)this.value;
                PdfToken token;
                // advanceLexer set hexString; decodeString turns the raw buffer into bytes, giving
                // type 2 for hex strings and type 1 for literal strings.
                if (decoder.hexString) {
                    byte[] bytes = PdfLexer.decodeString(decoder.buffer.toByteArray(), true);
                    token = new PdfToken(2, bytes);
                } else {
                    byte[] bytes = PdfLexer.decodeString(decoder.buffer.toByteArray(), false);
                    token = new PdfToken(1, bytes);
                }
                return token;
            }
            case 2: {
                byte[] bytes = ((PdfLexer)this.value).buffer.toByteArray();
                StringBuilder builder = new StringBuilder();
                int i = 0;
                try {
                    // For example, the bytes A#20B give "A B". A cut-off escape such as A#2 runs
                    // past the array, and the name keeps what was built so far, "A".
                    for (; i < bytes.length; i++) {
                        char c = (char) bytes[i];
                        // "#xx" escapes a character by two hex digits
                        if (c == '#') {
                            byte high = bytes[i + 1];
                            // i is left on the low digit, so the loop's i++ steps past the whole
                            // three-byte escape.
                            i += 2;
                            byte low = bytes[i];
                            c = (char) ((TokenBuffer.hexValue(high) << 4) + TokenBuffer.hexValue(low));
                        }
                        builder.append(c);
                    }
                } catch (IndexOutOfBoundsException e) {
                }
                return new PdfToken(3, builder.toString());
            }
            case 4: {
                ArrayList arrayList = new ArrayList();
                // Elements are parsed recursively until the "]" marker, so [1 [2] /N] gives an
                // array token holding number 1, an array with 2, and name N.
                while (true) {
                    PdfToken d = parsePdfObject();
                    // Input that ends before the ']' is as damaged as a dictionary without ">>".
                    if (d == null) {
                        throw new PdfParseException("Unexpected end of file.");
                    }
                    // Type 8 tokens are closing markers; only "]" ends this array, and ">>" is
                    // reported through the lexer's error.
                    if (d.type == 8) {
                        if (d.toString().equals("]")) {
                            return new PdfToken(6, arrayList);
                        }
                        if (d.toString().equals(">>")) {
                            ((PdfLexer)this.value).error("Unexpected '>>'.");
                            throw null;
                        }
                    }
                    arrayList.add(d);
                }
            }
            // A closing "]" or ">>" becomes a type 8 marker that the enclosing array or dictionary
            // loop recognizes.
            case 5:
                return new PdfToken(8, "]");
            case 6: {
                HashMap map = new HashMap();
                // Keys come straight from the lexer rather than from parsePdfObject, so they are
                // checked by raw tokenType: 8 (set for ">>") ends the dictionary, a type 12
                // keyword "def" is skipped, and anything other than a type 3 name is rejected.
                while (advanceLexer()) {
                    PdfLexer decoder = (PdfLexer)this.value;
                    int token = decoder.tokenType;
                    if (token == 8) {
                        return new PdfToken(7, map);
                    }
                    if (token == 12 && "def".equals(decoder.text())) {
                        continue;
                    }
                    PdfLexer keyLexer = (PdfLexer)this.value;
                    if (keyLexer.tokenType != 3) {
                        PdfParseException exception = new PdfParseException("Dictionary key {0} is not a name.");
                        exception.addArgument(((PdfLexer)this.value).text());
                        throw exception;
                    }
                    String s = keyLexer.text();
                    // The value is parsed recursively and stored under the key's text, so a
                    // repeated key overwrites the earlier value in the HashMap.
                    PdfToken pair = parsePdfObject();
                    if (pair == null) {
                        throw new PdfParseException("Unexpected end of file.");
                    }
                    if (pair.type == 8) {
                        if (pair.toString().equals(">>")) {
                            ((PdfLexer)this.value).error("Unexpected '>>'.");
                            throw null;
                        }
                        if (pair.toString().equals("]")) {
                            ((PdfLexer)this.value).error("Unexpected close bracket.");
                            throw null;
                        }
                    }
                    map.put(s, pair);
                }
                // Input that ends before ">>" is an error rather than a partial dictionary.
                throw new PdfParseException("Unexpected end of file.");
            }
            case 7:
                return new PdfToken(8, ">>");
            // The lexer text becomes a type 5 token; any other ordinal yields an empty type 0
            // token.
            case 11:
                return new PdfToken(5, ((PdfLexer)this.value).text());
            default:
                return new PdfToken(0, "");
        }
    }

    /**
     * Reads the next token into the held lexer's tokenType and buffer and skips comments. It
     * returns false and sets tokenType 13 when input ends.
     */
    public boolean advanceLexer() {
        do {
            PdfLexer lexer = (PdfLexer)this.value;
            TokenBuffer buffer = lexer.buffer;
            // Clears the buffer so bytes from the previous token never leak into this one.
            buffer.length = 0;
            PushbackInput input;
            int read;
            // skip leading whitespace
            do {
                input = lexer.input;
                read = input.read();
            } while (read != -1 && PdfLexer.isWhitespace(read));

            boolean hasToken;
            if (read == -1) {
                lexer.tokenType = 13;
                hasToken = false;
            } else {
                // Bytes are compared as ASCII codes: 37 '%', 40 '(', 47 '/', 60 '<', 62 '>', 91
                // '[', 93 ']'.
                if (read == 37) {
                    // comment up to the end of the line
                    lexer.tokenType = 4;
                    int next;
                    // Stops at CR (13), LF (10) or end of input; the outer loop then reads again,
                    // because comment tokens (4) are never returned.
                    do {
                        next = input.read();
                    } while (next != -1 && next != 13 && next != 10);
                } else if (read == 40) {
                    // literal string with nested parentheses
                    lexer.tokenType = 2;
                    lexer.hexString = false;
                    // depth counts unescaped inner '(' so nested parentheses stay in the string,
                    // and the ')' that drops depth to -1 ends it without being stored; (a(b)c)
                    // buffers a(b)c.
                    int depth = 0;
                    int next;
                    while (true) {
                        next = input.read();
                        if (next == -1) {
                            break;
                        }
                        if (next == 40) {
                            depth++;
                        } else if (next == 41) {
                            if (--depth == -1) {
                                break;
                            }
                        } else if (next == 92) {
                            buffer.append((byte) 92);
                            next = input.read();
                            if (next < 0) {
                                break;
                            }
                        }
                        buffer.append((byte) next);
                    }
                    if (next == -1) {
                        lexer.error("Error reading string.");
                        throw null;
                    }
                } else {
                    boolean[] delimiters = PdfLexer.delimiters;
                    if (read == 47) {
                        // name, ends at the next delimiter
                        lexer.tokenType = 3;
                        while (true) {
                            int next = input.read();
                            // delimiters is indexed by byte plus one so end of input (-1) can be
                            // looked up at index 0. The delimiter that ends the name is pushed
                            // back to start the next token, and the '/' itself is not buffered.
                            if (delimiters[next + 1]) {
                                if (next != -1) {
                                    input.pushedByte = (byte) next;
                                    input.hasPushedByte = true;
                                }
                                break;
                            }
                            buffer.append((byte) next);
                        }
                    } else if (read == 60) {
                        // A second '<' means a dictionary opener (tokenType 7); otherwise the byte
                        // just read is already the first hex digit.
                        int digit = input.read();
                        if (digit != 60) {
                            // hex string
                            lexer.tokenType = 2;
                            lexer.hexString = true;
                            int nextDigit = 0;
                            // Digits are read in pairs with whitespace skipped, and the raw hex
                            // characters are buffered rather than their values, so <4 1 42>
                            // buffers 4142. A '>' right after a single digit also ends the string,
                            // leaving an odd count for decodeString.
                            while (true) {
                                if (PdfLexer.isWhitespace(digit)) {
                                    digit = input.read();
                                    continue;
                                }
                                if (digit == 62) {
                                    break;
                                }
                                buffer.append((byte) digit);
                                digit = TokenBuffer.hexValue(digit);
                                // A non-hex character is buffered before this check, and its
                                // negative value then stops the loop and is reported as a string
                                // error below.
                                if (digit < 0) {
                                    break;
                                }
                                for (nextDigit = input.read(); PdfLexer.isWhitespace(nextDigit); nextDigit = input.read()) {
                                }
                                if (nextDigit == 62) {
                                    break;
                                }
                                buffer.append((byte) nextDigit);
                                nextDigit = TokenBuffer.hexValue(nextDigit);
                                if (nextDigit < 0) {
                                    break;
                                }
                                digit = input.read();
                            }
                            if (digit < 0 || nextDigit < 0) {
                                lexer.error("Error reading string.");
                                throw null;
                            }
                        } else {
                            lexer.tokenType = 7;
                        }
                    } else if (read == 62) {
                        // A single '>' is valid only as the first half of ">>", which becomes
                        // tokenType 8.
                        if (input.read() != 62) {
                            lexer.error("'>' not expected.");
                            throw null;
                        }
                        lexer.tokenType = 8;
                    } else if (read == 91) {
                        lexer.tokenType = 5;
                    } else if (read == 93) {
                        lexer.tokenType = 6;
                    } else {
                        // Any byte other than '-', '+', '.' or a digit starts a keyword, which is
                        // read up to the next delimiter.
                        if (read != 45 && read != 43 && read != 46 && (read < 48 || read > 57)) {
                            // keyword
                            lexer.tokenType = 12;
                            do {
                                buffer.append((byte) read);
                                read = input.read();
                            } while (!delimiters[read + 1]);
                        } else {
                            // number
                            lexer.tokenType = 1;
                            int minusCount;
                            // A run of leading minus signs is counted and collapsed into one '-'
                            // in the buffer.
                            if (read == 45) {
                                minusCount = 0;
                                do {
                                    minusCount++;
                                    read = input.read();
                                } while (read == 45);
                                buffer.append((byte) 45);
                            } else {
                                buffer.append((byte) read);
                                read = input.read();
                                minusCount = 0;
                            }
                            for (; read >= 48 && read <= 57; read = input.read()) {
                                buffer.append((byte) read);
                            }
                            boolean hasFraction;
                            if (read == 46) {
                                buffer.append((byte) read);
                                read = input.read();
                                boolean skipDigits;
                                // A '-' right after the decimal point makes the digits that follow
                                // be consumed without being buffered, so 1.-5 buffers "1.".
                                if (read == 45) {
                                    read = input.read();
                                    skipDigits = true;
                                } else {
                                    skipDigits = false;
                                }
                                for (; read >= 48 && read <= 57; read = input.read()) {
                                    if (!skipDigits) {
                                        buffer.append((byte) read);
                                    }
                                }
                                hasFraction = true;
                            } else {
                                hasFraction = false;
                            }
                            // Two or more leading minus signs with no decimal point reset the
                            // number to "0", so --5 yields 0 while -5 stays -5; with a fraction,
                            // --1.5 keeps -1.5.
                            if (minusCount > 1 && !hasFraction) {
                                buffer.length = 0;
                                buffer.append((byte) 48);
                            }
                        }
                        // The byte that ended a keyword or number is pushed back so the next call
                        // reads it first; nothing is pushed at end of input.
                        if (read != -1) {
                            input.pushedByte = (byte) read;
                            input.hasPushedByte = true;
                        }
                    }
                }
                hasToken = true;
            }
            if (!hasToken) {
                return false;
            }
        } while (((PdfLexer)this.value).tokenType == 4);
        return true;
    }

    /**
     * Locks the held controller so a second uncaught exception waits for the first. The calling
     * thread blocks until the UncaughtExceptionTask given to the worker finishes, and failures
     * during that wait are logged, not rethrown.
     */
    public void handleUncaughtException(SettingsProvider settingsProvider, Thread throwingThread, Throwable ex) {
        CrashController report = (CrashController)value;

        synchronized (report) {
            String message = "Handling uncaught exception \""+ex+"\" from thread "+throwingThread.getName();
            // 3 is Log.DEBUG; the message is always built but printed only when debug logging is
            // enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            Task task = report.worker.submitTask(new UncaughtExceptionTask(report, currentTimeMillis, ex, throwingThread, settingsProvider));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Builds {"name":eventName,"parameters":{...}} with one JSONObject.put per bundle key, so
     * event "purchase" with item="pen" gives {"name":"purchase","parameters":{"item":"pen"}}; a
     * value JSONObject refuses throws JSONException to the caller.
     */
    public static String bundleToJsonString(Bundle bundle, String eventName) throws JSONException {
        JSONObject json  = new JSONObject();
        JSONObject json2 = new JSONObject();
        Iterator it = bundle.keySet().iterator();

        for (; it.hasNext(); ) {
            String name = (String)it.next();

            json2.put(name, bundle.get(name));
        }
        json.put("name", eventName);
        json.put("parameters", json2);

        return json.toString();
    }

    @Override
    public void setBreadcrumbReceiver(BreadcrumbHandler bridge) {
        // Replaces whatever value held, so recordAnalyticsBreadcrumb on this wrapper uses this
        // handler from then on.
        this.value = bridge;
        boolean loggable = Log.isLoggable("FirebaseCrashlytics", 3);

        if (loggable) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public Object processEntries(EntryStore dependencies, Object entries, Object newEntryId) {
        // Looks for an entry whose committed flag is false and hands the consumer a copy with
        // committed set to true, keeping source, key, payload and metadata. When every entry is
        // committed, or the map is empty, it returns null.
        for (Map.Entry mapEntry : (Set<Map.Entry>) ((Map)entries).entrySet()) {
            PersistedEntry entry = (PersistedEntry)mapEntry.getValue();
            if (!entry.committed) {
                ((EntryConsumer)value).accept(new PersistedEntry(entry.source, entry.key, entry.payload, true, entry.metadata));
                throw null;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        // Kind 0 writes "1" and then one ConsentSource code per ConsentType in declaration order,
        // using UNSET's code for absent types; with two types where the first is API and the
        // second is absent, the text is "1" plus API's code plus UNSET's code. Other kinds fall
        // back to Object.toString.
        switch (kind) {
            case 0: {
                StringBuilder serialization = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource state = (ConsentSource)((EnumMap<ConsentType, ConsentSource>)value).get(type);
                    if (state == null) {
                        state = ConsentSource.UNSET;
                    }
                    serialization.append(state.code);
                }
                return serialization.toString();
            }
            default: return super.toString();
        }
    }

    // last four hex digits, zero-padded
    public static String toPaddedHex(int hexCode) {
        // For example, 0x1F gives "001f", 0x12345 gives "2345", and -1, whose hex is ffffffff,
        // gives "ffff".
        String hex = "0000"+Integer.toHexString(hexCode);
        return hex.substring(hex.length()-4);
    }

}
