/*
 * Each interface method reads owner, data and extra as the objects its branch needs, does that
 * branch's work and returns. The apply branches form a SQLite event store: case 4 writes an event
 * with its context, payload chunks and metadata, case 5 runs cleanup, case 6 turns a cursor into
 * StoredEvents, and the default branch builds a ClientReport from drop counts. storeEvent runs
 * case 4 inside a transaction and then schedules the destination, while onSuccess and the two then
 * methods chain Tasks for text recognition, rollout publishing, token bundling, config activation
 * and the config stream connection.
 */
package app.ads;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.dorneza.handwriting.to.text.R;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Metadata;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import app.listeners.PromptStateListener;
import core.CallbackHolder;
import authtoken.AuthToken;
import clock.TimeSource;
import common.TextHelper;
import configupdate.ActivationResult;
import configupdate.ConfigActivator;
import configupdate.ConfigClientException;
import configupdate.ConfigException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import cursorfn.CursorReader;
import encoding.PayloadEncoding;
import eventbuilder.EventRecordBuilder;
import eventstore.EventStore;
import eventstore.EventStoreCallback;
import eventstore.StoreConfig;
import eventstore.StoreFunction;
import eventstore.StoredEvent;
import eventstore.WindowLoader;
import guard.GuardedWork;
import holders.ValueHolder;
import idprovider.InstanceIdSource;
import iid.CachedToken;
import iid.InstanceIdAdapter;
import logging.Logs;
import metrics.ClientReport;
import metrics.DropReason;
import metrics.DroppedEvent;
import metrics.MetricsWindow;
import metrics.OverallMetrics;
import metrics.SourceMetrics;
import metrics.StorageUsage;
import priority.PriorityCodes;
import promptactions.ViewAction;
import publishing.PublishTask;
import remoteconfig.ConfigSnapshot;
import remoteconfig.ConfigStreamClient;
import rolloutmapping.RolloutsMapper;
import rollouts.RolloutsSubscriber;
import rolloutstate.RolloutSnapshot;
import scan.cache.ScanItem;
import scheduler.DropRecorder;
import scheduler.EventScheduler;
import support.ValueBox;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import tokens.TokenBundle;
import tokens.TokenCollector;
import transport.DestinationContext;
import transport.EventRecord;
import transport.PayloadData;
import uploader.EventUploader;

/**
 * One class serves many callback interfaces; the app's roles are the loaded consent form (case 0),
 * the annotateImage result (case 1) and the share prompt (case 2). caseId chooses the branch, and
 * owner, data and extra are cast to different types per branch, so the constructor arguments must
 * match the caseId or the casts fail with ClassCastException.
 */
public final class LoadSuccessListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener, OnSuccessListener, ViewAction, GuardedWork, StoreFunction, SuccessContinuation, Continuation {
    /**
     * Selects the branch in apply, onSuccess and then(Task); storeEvent, showShareDialog,
     * onConsentFormLoadSuccess and then(Object) never read it and use one fixed meaning of the
     * fields.
     */
    public final int caseId;
    public final Object data;
    public final Object extra;
    public final Object owner;

    /**
     * The argument order is owner, data, extra, caseId; storeEvent passes store, event,
     * destination for case 4, which matches that branch's casts.
     */
    public LoadSuccessListener(Object owner, Object data, Object extra, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    /**
     * The input type depends on the branch: an SQLiteDatabase for cases 4 and 5, a Cursor for case
     * 6 and the default branch.
     */
    @Override
    public final Object apply(Object input) {
        int inlineFlag;
        PayloadEncoding encoding;
        // Stays null for cases 5 and 6, which return nothing; case 4 sets it to a row id or -1.
        Long result = null;
        DropReason cacheFull = DropReason.CACHE_FULL;
        Integer zero = 0;
        int which = this.caseId;
        Object extra = this.extra;
        Object data = this.data;
        Object owner = this.owner;
        switch (which) {
            case 4:
                EventStore store = (EventStore) owner;
                EventRecord event = (EventRecord) data;
                DestinationContext destination = (DestinationContext) extra;
                SQLiteDatabase database = (SQLiteDatabase) input;
                PayloadEncoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                // Storage used is page_count times page_size, e.g. 250 pages of 4096 bytes gives
                // 1,024,000 bytes; this check runs before any row is written.
                long usedBytes = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                StoreConfig config = store.config;
                // When full, nothing is inserted: a CACHE_FULL drop of count 1 is recorded for the
                // transport name through its own transaction call, and -1 is returned.
                if (usedBytes >= config.maxStorageBytes) {
                    String transportName = event.transportName;
                    store.inTransaction(new DropRecorder(transportName, 1L, cacheFull));
                    result = -1L;
                } else {
                    // Reuses the transport_contexts row matching this destination; only when none
                    // exists is a new one inserted with next_request_ms 0 and the priority stored
                    // as its numeric code.
                    Long contextId = EventStore.findContextId(database, destination);
                    if (contextId != null) {
                        result = contextId;
                    } else {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("backend_name", destination.backendName);
                        contentValues.put("priority", Integer.valueOf(PriorityCodes.toCode(destination.priority)));
                        contentValues.put("next_request_ms", zero);
                        byte[] extras = destination.extras;
                        if (extras != null) {
                            // Extras are optional and stored as Base64 text, so a null array
                            // leaves the column unset.
                            contentValues.put("extras", Base64.encodeToString(extras, Base64.DEFAULT));
                        }
                        result = Long.valueOf(database.insert("transport_contexts", null, contentValues));
                    }
                    long longValue = result.longValue();
                    byte[] payload = event.payload.bytes;
                    // A payload exactly at maxBlobBytesPerRow is still stored inline.
                    boolean inline = payload.length <= config.maxBlobBytesPerRow;
                    ContentValues eventValues = new ContentValues();
                    eventValues.put("context_id", Long.valueOf(longValue));
                    eventValues.put("transport_name", event.transportName);
                    eventValues.put("timestamp_ms", Long.valueOf(event.eventMillis));
                    eventValues.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                    eventValues.put("payload_encoding", event.payload.encoding.name);
                    eventValues.put("code", event.code);
                    eventValues.put("num_attempts", zero);
                    eventValues.put("inline", Boolean.valueOf(inline));
                    // Out-of-line events keep an empty blob here; their bytes live in
                    // event_payloads, keyed by the new event id.
                    eventValues.put("payload", inline ? payload : new byte[0]);
                    long insert = database.insert("events", null, eventValues);
                    if (!inline) {
                        // Payloads over the row limit are split into numbered chunks
                        int chunkCount = (int) Math.ceil(((double) payload.length) / ((double) config.maxBlobBytesPerRow));
                        // Numbering starts at 1, and case 6 reads the chunks back ordered by
                        // sequence_num to rebuild the payload.
                        for (int sequence = 1; sequence <= chunkCount; sequence++) {
                            byte[] chunk = Arrays.copyOfRange(payload, (sequence - 1) * config.maxBlobBytesPerRow, Math.min(sequence * config.maxBlobBytesPerRow, payload.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(insert));
                            chunkValues.put("sequence_num", Integer.valueOf(sequence));
                            chunkValues.put("bytes", chunk);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // Each metadata entry becomes one event_metadata row tied to the event id; an
                    // empty map writes none.
                    for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(insert));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    // The event row id replaces the context id, so the caller receives the id of
                    // the events row.
                    result = Long.valueOf(insert);
                }
                return result;
            case 5:
                // Case 5 runs in a fixed order: the caller's statement, then the caller's query
                // whose rows go to EventStoreCallback case 2, then a purge of events with 16 or
                // more attempts.
                EventStore cleanupStore = (EventStore) owner;
                String statement = (String) data;
                String query = (String) extra;
                SQLiteDatabase cleanupDatabase = (SQLiteDatabase) input;
                PayloadEncoding cleanupEncoding = EventStore.DEFAULT_ENCODING;
                cleanupStore.getClass();
                cleanupDatabase.compileStatement(statement).execute();
                EventStore.withCursor(cleanupDatabase.rawQuery(query, null), new EventStoreCallback(cleanupStore, 2));
                cleanupDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return result;
            case 6:
                EventStore readStore = (EventStore) owner;
                List list = (List) data;
                DestinationContext readDestination = (DestinationContext) extra;
                Cursor cursor = (Cursor) input;
                PayloadEncoding readEncoding = EventStore.DEFAULT_ENCODING;
                readStore.getClass();
                // Each row becomes a StoredEvent appended to the caller's list, all tied to the
                // same destination. Columns are read as 0 id, 1 transport name, 2 timestamp, 3
                // uptime, 4 encoding name, 5 inline payload, 6 code, 7 inline flag.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // Any non-zero value in column 7 counts as inline, matching the boolean
                    // written by case 4.
                    if (cursor.getInt(7) != 0) {
                        inlineFlag = 1;
                    } else {
                        inlineFlag = 0;
                    }
                    EventRecordBuilder builder = new EventRecordBuilder();
                    builder.metadata = new HashMap();
                    builder.setTransportName(cursor.getString(1));
                    builder.eventMillis = Long.valueOf(cursor.getLong(2));
                    builder.uptimeMillis = Long.valueOf(cursor.getLong(3));
                    if (inlineFlag != 0) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to DEFAULT_ENCODING, as in the
                        // out-of-line branch below.
                        encoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        builder.setPayload(new PayloadData(encoding, cursor.getBlob(5)));
                    } else {
                        String storedEncodingName = cursor.getString(4);
                        if (storedEncodingName == null) {
                            encoding = EventStore.DEFAULT_ENCODING;
                        } else {
                            encoding = new PayloadEncoding(storedEncodingName);
                        }
                        // Out-of-line payloads come from a second query on event_payloads for this
                        // id, sorted by sequence_num, and the result of CursorReader case 2 is
                        // used as the payload bytes.
                        builder.setPayload(new PayloadData(encoding, (byte[]) EventStore.withCursor(readStore.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), new CursorReader(2))));
                    }
                    // A null code column leaves the builder's code unset rather than 0.
                    if (!cursor.isNull(6)) {
                        builder.code = Integer.valueOf(cursor.getInt(6));
                    }
                    EventRecord record = builder.build();
                    list.add(new StoredEvent(eventId, readDestination, record));
                }
                return result;
            default:
                // Default branch: the cursor holds rows of source, reason code and drop count.
                // These are grouped per source into the caller's map, then combined with the
                // metrics window, storage usage and package name into a ClientReport.
                EventStore metricsStore = (EventStore) owner;
                Map map = (Map) data;
                ValueHolder reportParts = (ValueHolder) extra;
                Cursor droppedCursor = (Cursor) input;
                PayloadEncoding metricsEncoding = EventStore.DEFAULT_ENCODING;
                metricsStore.getClass();
                while (droppedCursor.moveToNext()) {
                    String source = droppedCursor.getString(0);
                    int reasonCode = droppedCursor.getInt(1);
                    DropReason reason = DropReason.REASON_UNKNOWN;
                    // Codes map 1 MESSAGE_TOO_OLD, 2 CACHE_FULL, 3 PAYLOAD_TOO_BIG, 4
                    // MAX_RETRIES_REACHED, 5 INVALID_PAYLOD and 6 SERVER_ERROR. Code 0 stays
                    // REASON_UNKNOWN silently, and any other code, such as 9, is logged and also
                    // treated as REASON_UNKNOWN.
                    if (reasonCode == 0) {
                        // keeps REASON_UNKNOWN
                    } else if (reasonCode == 1) {
                        reason = DropReason.MESSAGE_TOO_OLD;
                    } else if (reasonCode == 2) {
                        reason = cacheFull;
                    } else if (reasonCode == 3) {
                        reason = DropReason.PAYLOAD_TOO_BIG;
                    } else if (reasonCode == 4) {
                        reason = DropReason.MAX_RETRIES_REACHED;
                    } else if (reasonCode == 5) {
                        reason = DropReason.INVALID_PAYLOD;
                    } else if (reasonCode != 6) {
                        Logs.logValue(reasonCode, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                    } else {
                        reason = DropReason.SERVER_ERROR;
                    }
                    long count = droppedCursor.getLong(2);
                    // Creates the source's list the first time the source appears, so several rows
                    // for one source collect in cursor order.
                    if (!map.containsKey(source)) {
                        map.put(source, new ArrayList());
                    }
                    ((List) map.get(source)).add(new DroppedEvent(count, reason));
                }
                // Adds one SourceMetrics per source to the ValueHolder's second slot, which must
                // already hold a List, in the map's own iteration order.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    int metricsCode = SourceMetrics.code;
                    new ArrayList();
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    SourceMetrics sourceMetrics = new SourceMetrics(key, Collections.unmodifiableList(value));
                    ((List) reportParts.second).add(sourceMetrics);
                }
                // The window is loaded through WindowLoader in a transaction, using the store
                // clock's current time.
                long now = ((TimeSource) metricsStore.clock).currentTime();
                reportParts.first = (MetricsWindow) metricsStore.inTransaction(new WindowLoader(now, 0));
                int overallCode = OverallMetrics.code;
                ValueBox storageBox = new ValueBox(27);
                // Usage is computed the same way as in case 4, but the limit comes from
                // StoreConfig.DEFAULT rather than the store's own config.
                long storageBytes = metricsStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * metricsStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                long maxBytes = StoreConfig.DEFAULT.maxStorageBytes;
                storageBox.value = new StorageUsage(storageBytes, maxBytes);
                reportParts.third = new OverallMetrics((StorageUsage) storageBox.value);
                // The package name is read from the store's supplier when the report is built.
                reportParts.fourth = (String) metricsStore.packageName.get();
                // The report is assembled from the four ValueHolder slots filled above, with the
                // source list made unmodifiable.
                return new ClientReport((MetricsWindow) reportParts.first, Collections.unmodifiableList((List) reportParts.second), (OverallMetrics) reportParts.third, (String) reportParts.fourth);
        }
    }

    /**
     * Logs the event at debug level when the tag allows, writes it through apply case 4 inside the
     * store's transaction, then schedules the destination. The returned row id, or -1 when storage
     * is full, is unboxed and discarded, and scheduling happens in the -1 case too.
     */
    @Override
    public final Object storeEvent() {
        // Owner must be an EventUploader, data a DestinationContext and extra an EventRecord.
        EventUploader uploader = (EventUploader) this.owner;
        DestinationContext destination = (DestinationContext) this.data;
        EventRecord event = (EventRecord) this.extra;
        EventStore store = (EventStore) uploader.eventStore;
        store.getClass();
        Object[] args = {destination.priority, event.transportName, destination.backendName};
        String str = "SQLiteEventStore";
        String tag = Logs.tag(str);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", args));
        }
        ((Long) store.inTransaction(new LoadSuccessListener(store, event, destination, 4))).longValue();
        ((EventScheduler) uploader.scheduler).schedule(destination, 1, false);
        return null;
    }

    /**
     * The guide is anchored to the view stored in data, because the view argument is overwritten
     * before use. Title and content come from string resources with text sizes 17 and 13, and
     * PromptStateListener case 5 receives the guide's events.
     */
    @Override
    public final void showShareDialog(View view) {
        Context context = (Activity) this.owner;
        view = (View) this.data;
        String string = context.getString(R.string.share_text_);
        String string2 = context.getString(R.string.share_with_friends);
        PromptStateListener stateListener = new PromptStateListener(5);
        GuideView promptBuilder = new GuideView(context, view);
        promptBuilder.gravity = 1;
        promptBuilder.dismissType = 2;
        promptBuilder.pointerType = 1;
        float density = context.getResources().getDisplayMetrics().density;
        promptBuilder.setTitle(string);
        if (string2 != null) {
            promptBuilder.setContentText(string2);
        }
        promptBuilder.setTitleTextSize(17);
        promptBuilder.setContentTextSize(13);
        promptBuilder.guideListener = stateListener;
        promptBuilder.show();
    }

    /**
     * Stores the loaded form on the PermissionRequester, which makes isLoaded return true, then
     * reports to the listener only if one was given.
     */
    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        PermissionRequester permissionRequester = (PermissionRequester) this.owner;
        ConsentStatusListener consentStatusListener = (ConsentStatusListener) this.data;
        ConsentInformation consentInformation = (ConsentInformation) this.extra;
        permissionRequester.consentForm = consentForm;
        if (consentStatusListener != null) {
            // Passes true only when getConsentStatus() returns 2, which is ConsentStatus.REQUIRED
            // in the UMP SDK.
            consentStatusListener.onConsentStatus(consentInformation.getConsentStatus() == 2);
        }
    }

    /**
     * Case 1 handles the text-detection response; the default branch publishes rollouts.
     */
    @Override
    public final void onSuccess(Object input) {
        int which = this.caseId;
        Object extra = this.extra;
        Object data = this.data;
        Object owner = this.owner;
        switch (which) {
            case 1:
                ScanImageUtility scanImageUtility = (ScanImageUtility) owner;
                ResultCallback resultCallback = (ResultCallback) data;
                ScanItem scanItem = (ScanItem) extra;
                JsonElement response = (JsonElement) input;
                // A null response and an empty array both end in onError with the same
                // IOException, and nothing is set on the ScanItem.
                if (response == null) {
                    scanImageUtility.onError(resultCallback, new IOException("Text detection failed"));
                } else {
                    Log.d("ScanImageUtility", "On success");
                    try {
                        JsonArray responses = response.getAsJsonArray();
                        if (responses.size() == 0) {
                            scanImageUtility.onError(resultCallback, new IOException("Text detection failed"));
                        } else {
                            // Only the first response's fullTextAnnotation is used; if that member
                            // is missing, Gson's get returns null and the resulting exception is
                            // caught below and passed to onError.
                            JsonObject annotation = responses.get(0).getAsJsonObject().get("fullTextAnnotation").getAsJsonObject();
                            String extractText = util.AppUtils.parseAnnotationText(annotation, (Context) scanImageUtility.context);
                            TextHelper.process(extractText);
                            // The raw annotation and a nanoTime stamp are stored on the item
                            // before its text is set.
                            scanItem.meta = annotation;
                            scanItem.startTimeNanos = System.nanoTime();
                            // A failure reading the preference is only printed and does not stop
                            // the result from being delivered.
                            try {
                                ((AppPrefs) scanImageUtility.networkHolder).getClass();
                                AppPrefs.readValue();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.d("ScanImageUtility", "Setting final text to \n".concat(extractText));
                            scanItem.setText(extractText);
                            // The caller receives the item with the recognized text before the
                            // correction request starts; CallbackHolder case 17 handles the
                            // correction's result.
                            resultCallback.onItemReady(scanItem);
                            util.AppUtils.requestSmartCorrection(extractText, new CallbackHolder(scanImageUtility, resultCallback, 17));
                        }
                    } catch (Exception e) {
                        scanImageUtility.onError(resultCallback, e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                return;
            default:
                // Owner is a ValueHolder whose second slot holds the RolloutsMapper and whose
                // third slot holds the Executor; data is the Task that supplies the snapshot.
                ValueHolder holder = (ValueHolder) owner;
                Task task = (Task) data;
                RolloutsSubscriber subscriber = (RolloutsSubscriber) extra;
                ConfigSnapshot snapshot = (ConfigSnapshot) input;
                holder.getClass();
                try {
                    // The snapshot is taken from the stored task, not from the input passed to
                    // onSuccess; a null result publishes nothing.
                    ConfigSnapshot latest = (ConfigSnapshot) task.getResult();
                    if (latest != null) {
                        // The subscriber is reached through PublishTask case 1 on the holder's
                        // executor, not called directly here.
                        RolloutSnapshot rolloutSnapshot = ((RolloutsMapper) holder.second).toSnapshot(latest);
                        ((Executor) holder.third).execute(new PublishTask(subscriber, rolloutSnapshot, 1));
                    }
                } catch (ConfigException e) {
                    // A ConfigException while mapping is only logged, so this callback returns
                    // normally.
                    Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
                }
                return;
        }
    }

    /**
     * Both stored tasks must have completed successfully before this runs, since getResult on them
     * throws otherwise; the Void input is not used.
     */
    @Override
    public final Task then(Object input) {
        TokenBundle bundle;
        TokenCollector collector = (TokenCollector) this.owner;
        Task idTask = (Task) this.data;
        Task extraTask = (Task) this.extra;
        Void ignored = (Void) input;
        collector.getClass();
        String id = (String) idTask.getResult();
        // The instance id comes from the provider, and the cached token is read for the default
        // sender id with scope "*" without starting a sync.
        InstanceIdSource source = (InstanceIdSource) collector.instanceIdProvider.get();
        FirebaseInstanceId firebaseInstanceId = ((InstanceIdAdapter) source).instanceId;
        FirebaseInstanceId.checkRequiredFirebaseOptions(firebaseInstanceId.app);
        CachedToken cachedToken = firebaseInstanceId.getTokenWithoutTriggeringSync(Metadata.getDefaultSenderId(firebaseInstanceId.app), "*");
        // A token that needs refresh starts an immediate sync only when none is scheduled or
        // running, and the check and the start happen under the instance's lock; the current
        // cached token is still returned.
        if (firebaseInstanceId.tokenNeedsRefresh(cachedToken)) {
            synchronized (firebaseInstanceId) {
                if (!firebaseInstanceId.syncScheduledOrRunning) {
                    firebaseInstanceId.syncWithDelaySecondsInternal(0L);
                }
            }
        }
        // With no cached token the bundle carries null in the token slot; otherwise it carries the
        // cached token, even one flagged for refresh.
        if (cachedToken == null) {
            int tokenCode = CachedToken.code;
            bundle = new TokenBundle(id, null, (String) extraTask.getResult());
            return Tasks.forResult(bundle);
        }
        bundle = new TokenBundle(id, cachedToken.token, (String) extraTask.getResult());
        return Tasks.forResult(bundle);
    }

    /**
     * Case 9 decides whether to activate fetched config; the default branch builds the config
     * stream connection.
     */
    @Override
    public final Object then(Task task) {
        Object next;
        int which = this.caseId;
        Object extra = this.extra;
        Object data = this.data;
        Object owner = this.owner;
        switch (which) {
            case 9:
                ConfigActivator activator = (ConfigActivator) owner;
                Task fetchedTask = (Task) data;
                Task activeTask = (Task) extra;
                activator.getClass();
                // A failed or empty fetch resolves to false without touching the activated
                // configs.
                if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
                    next = Tasks.forResult(Boolean.FALSE);
                } else {
                    ConfigSnapshot fetched = (ConfigSnapshot) fetchedTask.getResult();
                    // A failed active task does not block activation. Only an active snapshot with
                    // the same fetchTime as the fetched one means it is already active, and that
                    // case resolves to false.
                    if (activeTask.isSuccessful()) {
                        ConfigSnapshot active = (ConfigSnapshot) activeTask.getResult();
                        if (active != null) {
                            if (fetched.fetchTime.equals(active.fetchTime)) {
                                return Tasks.forResult(Boolean.FALSE);
                            }
                        }
                    }
                    // Otherwise the fetched snapshot is stored as activated, and ActivationResult
                    // runs on the activator's executor once the put finishes, producing the Task's
                    // result.
                    next = activator.activatedConfigs.put(fetched).continueWith(activator.executor, new ActivationResult(activator));
                }
                return next;
            default:
                ConfigStreamClient client = (ConfigStreamClient) owner;
                Task tokenTask = (Task) data;
                Task installationIdTask = (Task) extra;
                int[] retryIntervals = ConfigStreamClient.retryIntervals;
                client.getClass();
                // The token task is checked first, so when both fail only the token failure is
                // reported; each failure keeps the original exception as its cause.
                if (!tokenTask.isSuccessful()) {
                    return Tasks.forException(new ConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.getException()));
                } else if (!installationIdTask.isSuccessful()) {
                    return Tasks.forException(new ConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", installationIdTask.getException()));
                } else {
                    try {
                        // openConnection does not connect yet, so the returned connection has only
                        // its headers set from the installation id and auth token; an IOException
                        // becomes a failed Task.
                        HttpURLConnection httpURLConnection = (HttpURLConnection) client.getUrl().openConnection();
                        String authToken = ((AuthToken) tokenTask.getResult()).token;
                        client.setRequestHeaders(httpURLConnection, (String) installationIdTask.getResult(), authToken);
                        return Tasks.forResult(httpURLConnection);
                    } catch (IOException e) {
                        return Tasks.forException(new ConfigClientException("Failed to open HTTP stream connection", e));
                    }
                }
        }
    }
}
