/*
 * One Runnable that carries many unrelated deferred jobs; the integer taskType chosen at
 * construction picks a branch of run, and that branch casts payload and owner to the types it
 * expects. The jobs cover measurement session ids, DMA consent, the event interceptor, service
 * connection and engine startup, text field watchers, asset pack extraction, task listener
 * delivery, trigger URI registration, auth listener notification, WebSocket messages and coroutine
 * resumption. The object holds no state beyond its three final fields. Callers must pair each
 * taskType with matching payload and owner objects, because a mismatch fails with
 * ClassCastException when run executes. Only type 20 gets a custom toString.
 */
package app.parcel;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.SparseArray;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.zzdi;
import com.google.android.gms.internal.measurement.zzqk;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.firebase.auth.FirebaseAuth;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run and toString; values 0 through 28 have their own cases, and any
     * other value takes the default coroutine branch.
     */
    public final int taskType;
    public final Object payload;
    public final Object owner;

    /**
     * Stores the second object as payload and the first as owner, the reverse of the (Object,
     * Object, int) constructor, so callers must use the constructor that matches their argument
     * order.
     */
    public TaskRunnable(int i, Object obj1, Object obj2) {
        this.taskType = i;
        this.payload = obj2;
        this.owner = obj1;
    }

    /**
     * Fixed to type 6: the engine is the payload and the runnable is the owner, which is queued on
     * the engine's pending list when run executes.
     */
    public TaskRunnable(MeasurementEngine target, Runnable runnable) {
        this.taskType = 6;
        this.payload = target;
        this.owner = runnable;
    }

    /**
     * Stores the first object as payload and the second as owner.
     */
    public TaskRunnable(Object obj1, Object obj2, int i) {
        this.taskType = i;
        this.payload = obj1;
        this.owner = obj2;
    }

    /**
     * Used by type 18. It holds the entry's lock while it reads and invokes the listener, so a
     * listener set to null under that lock is skipped; a null listener makes this a no-op.
     */
    private final void deliverFailure() {
        synchronized (((tasklisteners.CallbackEntry) this.owner).lock) {
            if (((tasklisteners.CallbackEntry) this.owner).listener != null) {
                ((tasklisteners.FailureCallback) ((tasklisteners.CallbackEntry) this.owner).listener).onFailure(((tasks.TaskResult) this.payload).getException());
            }
        }
    }

    /**
     * The type 17 counterpart: it hands the whole TaskResult to a CompleteCallback rather than
     * only its exception or its result.
     */
    private final void deliverResult() {
        synchronized (((tasklisteners.CallbackEntry) this.owner).lock) {
            if (((tasklisteners.CallbackEntry) this.owner).listener != null) {
                ((tasklisteners.CompleteCallback) ((tasklisteners.CallbackEntry) this.owner).listener).onComplete((tasks.TaskResult) this.payload);
            }
        }
    }

    /**
     * The type 19 counterpart: it passes the TaskResult's getResult value to a SuccessCallback.
     */
    private final void deliverSuccess() {
        synchronized (((tasklisteners.CallbackEntry) this.owner).lock) {
            if (((tasklisteners.CallbackEntry) this.owner).listener != null) {
                ((tasklisteners.SuccessCallback) ((tasklisteners.CallbackEntry) this.owner).listener).onSuccess(((tasks.TaskResult) this.payload).getResult());
            }
        }
    }

    @Override
    public final void run() {
        // taskType selects which job this runnable performs on payload and owner
        switch (this.taskType) {
            // Answers a session id request: payload is the zzdi that receives the answer, and
            // owner is the EventManager.
            case 0: {
                EventManager manager = (EventManager) this.owner;
                session.SessionIdProvider sessionProvider = manager.sessionIdProvider();
                Long sessionId;
                // A session id comes back only when zzqk.zza() is true, the SESSION_ID flag is
                // enabled, analytics storage consent is granted, the stored session has not
                // expired at the current time and the stored id is non-zero; every other path
                // leaves sessionId null.
                if (zzqk.zza() && sessionProvider.config().isEnabled(null, Flags.SESSION_ID)) {
                    if (!sessionProvider.storedSettings().getStorageConsent().isAnalyticsStorageGranted()) {
                        sessionProvider.zzj().debug.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        StoredSettings settings = sessionProvider.storedSettings();
                        ((time.DefaultClock) sessionProvider.zzb()).getClass();
                        if (!settings.isSessionExpired(System.currentTimeMillis()) && sessionProvider.storedSettings().sessionId.get() != 0L) {
                            sessionId = sessionProvider.storedSettings().sessionId.get();
                        } else {
                            sessionId = null;
                        }
                    }
                } else {
                    sessionProvider.zzj().debug.log("getSessionId has been disabled.");
                    sessionId = null;
                }
                // A found id goes out through the CallbackHelper. A null result is still delivered
                // by calling zza(null) on the payload, and a RemoteException from that call is
                // only logged.
                if (sessionId != null) {
                    CallbackHelper helper = ((MeasurementHub) manager.host).callbackHelper;
                    MeasurementHub.checkHelper(helper);
                    helper.returnLong((zzdi) this.payload, sessionId);
                } else {
                    try {
                        ((zzdi) this.payload).zza(null);
                    } catch (RemoteException e) {
                        Logger logger = ((MeasurementHub) manager.host).logger;
                        MeasurementHub.checkLogger(logger);
                        logger.error.logArg("getSessionId failed with exception", e);
                    }
                }
                return;
            }
            case 1:
                ((EventManager) this.owner).setMeasurementEnabled((Boolean) this.payload, true);
                return;
            // Stores proposed DMA consent settings, then either uploads them or resets the
            // service.
            case 2: {
                EventManager manager = (EventManager) this.owner;
                StoredSettings settings = manager.storedSettings();
                DmaConsentSettings consent = (DmaConsentSettings) this.payload;
                settings.checkOnWorkerThread();
                DmaConsentSettings current = settings.getDmaConsent();
                boolean applied;
                // hasPrecedence compares the proposed source with the stored one. Only when it
                // returns true is the consent string written to preferences; otherwise the
                // proposal is dropped with a warning that carries its source.
                if (ConsentUtils.hasPrecedence(consent.source, current.source)) {
                    SharedPreferences.Editor edit = settings.getPreferences().edit();
                    edit.putString("dma_consent_settings", consent.settings);
                    edit.apply();
                    applied = true;
                } else {
                    applied = false;
                }
                if (applied) {
                    // When CONSENT_UPLOAD is enabled and the client supports consent upload, a
                    // ConsentUploadTask is enqueued after the worker-thread and initialization
                    // checks; otherwise resetService is called with false.
                    if (manager.config().isEnabled(null, Flags.CONSENT_UPLOAD) && manager.serviceClient().isConsentUploadSupported()) {
                        ServiceClient client = manager.serviceClient();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        client.enqueue(new ConsentUploadTask(client, 1));
                    } else {
                        manager.serviceClient().resetService(false);
                    }
                } else {
                    Logger logger = manager.zzj();
                    Integer source = consent.source;
                    logger.warning.logArg("Lower precedence consent source ignored, proposed source", source);
                }
                return;
            }
            // Installs or clears the event interceptor: owner is the dynamite service, and payload
            // is the new CallbackAdapter or null.
            case 3: {
                EventManager manager = ((AppMeasurementDynamiteService) this.owner).a.eventManager;
                MeasurementHub.checkComponent(manager);
                callbacks.CallbackAdapter interceptor = (callbacks.CallbackAdapter) this.payload;
                manager.checkOnWorkerThread();
                manager.checkInitialized();
                // A non-null interceptor may replace only a null one or the same instance; a
                // different existing interceptor makes checkState fail. A null payload always
                // clears the field.
                if (interceptor != null) {
                    EventInterceptor current = manager.eventInterceptor;
                    if (interceptor != current) {
                        checks.Checks.checkState("EventInterceptor already set.", current == null);
                    }
                }
                manager.eventInterceptor = interceptor;
                return;
            }
            // Sends the current screen to the connected MeasurementService; with no service, only
            // an error is logged.
            case 4: {
                ServiceClient client = (ServiceClient) this.owner;
                MeasurementService service = client.service;
                if (service == null) {
                    client.zzj().error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screen = (ScreenInfo) this.payload;
                        // A null ScreenInfo is sent as id 0 with a null name and class. The
                        // package name is passed in both cases.
                        if (screen == null) {
                            service.setCurrentScreen(0L, null, null, client.zza().getPackageName());
                        } else {
                            service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, client.zza().getPackageName());
                        }
                        // Reached only when setCurrentScreen did not throw.
                        client.onServiceUsed();
                    } catch (RemoteException e) {
                        client.zzj().error.logArg("Failed to send current screen to the service", e);
                    }
                }
                return;
            }
            // Handles a service disconnect for the named component; owner is the
            // ServiceConnectionHandler whose client is affected.
            case 5: {
                ServiceClient client = ((ServiceConnectionHandler) this.owner).client;
                ComponentName componentName = (ComponentName) this.payload;
                client.checkOnWorkerThread();
                // Only a client that still holds a service is cleared, logged and told to retry,
                // so a second disconnect notice for the same loss does nothing.
                if (client.service != null) {
                    client.service = null;
                    client.zzj().verbose.logArg("Disconnected from device MeasurementService", componentName);
                    client.checkOnWorkerThread();
                    client.retryConnection();
                }
                return;
            }
            // ensureStarted runs first. The pending list is created on first use, and the runnable
            // is appended before runPendingTasks is called.
            case 6: {
                MeasurementEngine engine = (MeasurementEngine) this.payload;
                engine.ensureStarted();
                Runnable runnable = (Runnable) this.owner;
                engine.zzl().checkOnWorkerThread();
                if (engine.pendingTasks == null) {
                    engine.pendingTasks = new ArrayList<>();
                }
                engine.pendingTasks.add(runnable);
                engine.runPendingTasks();
                return;
            }
            // Builds the engine's upload components in a fixed order, cleans up the store and
            // starts the engine.
            case 7: {
                MeasurementEngine engine = (MeasurementEngine) this.owner;
                engine.zzl().checkOnWorkerThread();
                engine.networkMonitor = new NetworkMonitor(engine);
                // Each component is constructed and initialized before it is assigned to the
                // engine. The config accessor is pointed at the engine's configSource, which must
                // be non-null, between the store and the upload state.
                EventStore eventStore = new EventStore(engine);
                eventStore.initialize();
                engine.store = eventStore;
                ConfigAccessor accessor = engine.configAccessor();
                ConfigSource configSource = engine.configSource;
                checks.Checks.checkNotNull(configSource);
                accessor.source = configSource;
                UploadState uploadState = new UploadState(engine);
                uploadState.initialize();
                engine.uploadState = uploadState;
                EventBatcher batcher = new EventBatcher(engine);
                batcher.initialize();
                engine.batcher = batcher;
                SessionTracker tracker = new SessionTracker(engine);
                tracker.initialize();
                engine.sessionTracker = tracker;
                EventFilter filter = new EventFilter(engine);
                filter.initialize();
                engine.eventFilter = filter;
                engine.broadcastHandler = new BroadcastHandler(engine);
                // A mismatch in the component count is only logged; the engine is still marked
                // initialized and started.
                if (engine.initializedComponents != engine.expectedComponents) {
                    engine.zzj().error.logArgs("Not all upload components initialized", engine.initializedComponents, engine.expectedComponents);
                }
                engine.initialized = true;
                engine.zzl().checkOnWorkerThread();
                EventStore engineStore = engine.store;
                MeasurementEngine.requireStore(engineStore);
                engineStore.cleanUp();
                // The first run time is written only while it is still 0, so later startups keep
                // the earliest value.
                if (engine.uploadState.firstRunTime.get() == 0L) {
                    LongPreference firstRunTime = engine.uploadState.firstRunTime;
                    ((time.DefaultClock) engine.zzb()).getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                // Called last, after the store cleanup and the first-run bookkeeping.
                engine.start();
                return;
            }
            // Owner is an AttachListener whose delegate must be a ClearTextDelegate. Its watcher
            // is removed from the EditText before animateIcon(true) runs.
            case 8: {
                TextView editText = (EditText) this.payload;
                textfield.AttachListener listener = (textfield.AttachListener) this.owner;
                editText.removeTextChangedListener(((textfield.ClearTextDelegate) listener.delegate).textWatcher);
                ((textfield.ClearTextDelegate) listener.delegate).animateIcon(true);
                return;
            }
            case 9: {
                // The popup state is read once and copied both through setDropdownShowing and into
                // the popupShowing field.
                boolean isPopupShowing = ((AutoCompleteTextView) this.payload).isPopupShowing();
                textfield.PopupListener listener = (textfield.PopupListener) this.owner;
                ((textfield.DropdownDelegate) listener.delegate).setDropdownShowing(isPopupShowing);
                ((textfield.DropdownDelegate) listener.delegate).popupShowing = isPopupShowing;
                return;
            }
            // Types 10 and 11 only remove the delegate's text watcher: type 10 from an
            // AutoCompleteTextView with a DropdownDelegate, and type 11 from an EditText with a
            // PasswordDelegate.
            case 10:
                ((AutoCompleteTextView) this.payload).removeTextChangedListener(((textfield.DropdownDelegate) ((textfield.AttachListener) this.owner).delegate).textWatcher);
                return;
            case 11:
                ((EditText) this.payload).removeTextChangedListener(((textfield.PasswordDelegate) ((textfield.AttachListener) this.owner).delegate).textWatcher);
                return;
            // Applies a session update built from the Bundle. If runExclusive returns true, it
            // drains the extraction task queue.
            case 12: {
                assetpacks.PackManager packManager = (assetpacks.PackManager) this.payload;
                Bundle bundle = (Bundle) this.owner;
                assetpacks.SessionRegistry sessions = packManager.sessions;
                if ((Boolean) sessions.runExclusive(new assetpacks.SessionUpdate(sessions, bundle, 1))) {
                    assetpacks.ExtractorLoop loop = packManager.extractor;
                    suppliers.ServiceSupplier serviceSupplier = loop.serviceSupplier;
                    Object[] objArr = new Object[0];
                    playlog.PlayLogger log = assetpacks.ExtractorLoop.LOG;
                    log.info("Run extractor loop", objArr);
                    AtomicBoolean looping = loop.looping;
                    // compareAndSet lets only one caller run the loop at a time; a caller that
                    // finds it already running logs a warning and returns.
                    if (looping.compareAndSet(false, true)) {
                        // The loop ends when next returns null or throws. An ExtractionException
                        // is logged and reported for its session when the session id is 0 or more,
                        // and then it stops the loop.
                        while (true) {
                            assetpacks.ExtractionTask task;
                            try {
                                task = loop.taskQueue.next();
                            } catch (assetpacks.ExtractionException ex) {
                                log.error("Error while getting next extraction task: %s", ex.getMessage());
                                int sessionId = ex.sessionId;
                                if (sessionId >= 0) {
                                    ((assetpacks.ExtractorService) ((suppliers.LazyServiceSupplier) serviceSupplier).zza()).zzi(sessionId);
                                    loop.onTaskFailed(sessionId, ex);
                                }
                                task = null;
                            }
                            if (task == null) {
                                break;
                            }
                            try {
                                // Each known task type goes to its own handler and the loop
                                // continues; an unknown type is logged and skipped.
                                if (task instanceof assetpacks.ChunkTask) {
                                    loop.chunkHandler.handle((assetpacks.ChunkTask) task);
                                    continue;
                                }
                                if (task instanceof assetpacks.MergeTask) {
                                    loop.mergeHandler.handle((assetpacks.MergeTask) task);
                                    continue;
                                }
                                if (task instanceof assetpacks.VerifyTask) {
                                    loop.verifyHandler.handle((assetpacks.VerifyTask) task);
                                    continue;
                                }
                                if (task instanceof assetpacks.CompletionTask) {
                                    loop.completionHandler.handle((assetpacks.CompletionTask) task);
                                    continue;
                                }
                                if (task instanceof assetpacks.PatchTask) {
                                    loop.patchHandler.handle((assetpacks.PatchTask) task);
                                    continue;
                                }
                                if (task instanceof assetpacks.RelocationTask) {
                                    loop.relocationHandler.handle((assetpacks.RelocationTask) task);
                                    continue;
                                }
                                log.error("Unknown task type: %s", task.getClass().getName());
                            } catch (Exception e) {
                                log.error("Error during extraction task: %s", e.getMessage());
                                ((assetpacks.ExtractorService) ((suppliers.LazyServiceSupplier) serviceSupplier).zza()).zzi(task.sessionId);
                                loop.onTaskFailed(task.sessionId, e);
                            }
                        }
                        // Cleared after the queue is drained, so a later call can start the loop
                        // again.
                        looping.set(false);
                        return;
                    }
                    log.warn("runLoop already looping; return");
                }
                return;
            }
            case 13: {
                registry.ListenerRegistry listenerRegistry = (assetpacks.PackManager) this.payload;
                // The listener set is copied into a HashSet while the registry's lock is held.
                synchronized (listenerRegistry) {
                    Iterator iterator = new HashSet<>(listenerRegistry.listeners).iterator();
                    // any registered listener leads to a deliberate failure here
                    if (iterator.hasNext()) {
                        common.Marker.consume(iterator.next());
                        throw null;
                    }
                }
                return;
            }
            case 14: {
                assetpacks.IntentForwarder forwarder = (assetpacks.IntentForwarder) this.payload;
                Intent intent = (Intent) this.owner;
                forwarder.receiver.deliver(intent);
                return;
            }
            // Types 15 and 16 report a finished pack to the handler's listener as version,
            // timestamp and pack name, taken from a CompletionTask or a RelocationTask.
            case 15: {
                assetpacks.PackCompletionHandler handler = (assetpacks.PackCompletionHandler) this.payload;
                assetpacks.CompletionTask task = (assetpacks.CompletionTask) this.owner;
                String packName = task.packName;
                long timestamp = task.timestamp;
                handler.listener.onUpdate(task.version, timestamp, packName);
                return;
            }
            case 16: {
                assetpacks.PackRelocationHandler handler = (assetpacks.PackRelocationHandler) this.payload;
                assetpacks.RelocationTask task = (assetpacks.RelocationTask) this.owner;
                String packName = task.packName;
                long timestamp = task.timestamp;
                handler.listener.onUpdate(task.version, timestamp, packName);
                return;
            }
            // Types 17 to 19 need owner to be a CallbackEntry whose listener matches the callback
            // type used, and payload to be a TaskResult.
            case 17:
                deliverResult();
                return;
            case 18:
                deliverFailure();
                return;
            case 19:
                deliverSuccess();
                return;
            // Finishes a trigger URI registration: payload is the completed Future, and owner is
            // the CallbackAdapter whose target is the EventManager and whose subject is the
            // TriggerUriEntry.
            case 20: {
                try {
                    // getDone reads the finished future. An ExecutionException reports its cause,
                    // and a RuntimeException or Error reports itself; either failure skips the
                    // success path below.
                    checks.Checks.getDone((Future) this.payload);
                } catch (ExecutionException e) {
                    ((callbacks.CallbackAdapter) this.owner).onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    ((callbacks.CallbackAdapter) this.owner).onFailure(e);
                    return;
                }
                callbacks.CallbackAdapter callback = (callbacks.CallbackAdapter) this.owner;
                ((EventManager) callback.target).checkOnWorkerThread();
                // With TRIGGER_URI_STORAGE enabled, the entry's timestamp is stored under its
                // source key, replacing any earlier one, and the backoff is reset to 1 before the
                // next trigger is registered. Otherwise the registering flag is cleared and the
                // next trigger is registered without storing anything.
                if (((EventManager) callback.target).config().isEnabled(null, Flags.TRIGGER_URI_STORAGE)) {
                    SparseArray timestamps = ((EventManager) callback.target).storedSettings().getTriggerTimestamps();
                    TriggerUriEntry entry = (TriggerUriEntry) callback.subject;
                    timestamps.put(entry.source, entry.timestamp);
                    ((EventManager) callback.target).storedSettings().setTriggerTimestamps(timestamps);
                    EventManager manager = (EventManager) callback.target;
                    manager.registeringTrigger = false;
                    manager.triggerBackoff = 1;
                    Logger logger = manager.zzj();
                    String uri = ((TriggerUriEntry) callback.subject).uri;
                    logger.info.logArg("Successfully registered trigger URI", uri);
                    ((EventManager) callback.target).registerNextTrigger();
                } else {
                    EventManager manager = (EventManager) callback.target;
                    manager.registeringTrigger = false;
                    manager.registerNextTrigger();
                    Logger logger = ((EventManager) callback.target).zzj();
                    String uri = ((TriggerUriEntry) callback.subject).uri;
                    logger.info.logArg("registerTriggerAsync ran. uri", uri);
                }
                return;
            }
            // Notifies auth state listeners, with the TokenSnapshot as owner.
            case 21: {
                FirebaseAuth auth = (FirebaseAuth) this.payload;
                // Each ListenerEntry gets its own NotifyTask of kind 0, run on that entry's
                // executor.
                for (authstate.ListenerEntry entry : (CopyOnWriteArrayList<authstate.ListenerEntry>) auth.c) {
                    tokens.TokenSnapshot token = (tokens.TokenSnapshot) this.owner;
                    authstate.NotifyTask notifyTask = new authstate.NotifyTask(0, entry.listener, token);
                    entry.executor.execute(notifyTask);
                }
                Iterator iterator = auth.b.iterator();
                // any registered listener leads to a deliberate failure here
                if (iterator.hasNext()) {
                    common.Marker.consume(iterator.next());
                    throw null;
                }
                return;
            }
            case 22:
                work.WorkProcessor.process((work.WorkProcessor) this.owner, (workitems.WorkItem) this.payload);
                return;
            // Handles one incoming WebSocket message. Nothing happens once the connection is
            // closed; otherwise the idle timer is reset first.
            case 23: {
                realtime.WebSocketConnection socket = (realtime.WebSocketConnection) ((support.Holder) this.owner).value;
                String message = (String) this.payload;
                if (!socket.isClosed) {
                    socket.resetIdleTimer();
                    // While a frame buffer exists, the message is a continuation frame and is
                    // appended as it is.
                    if (socket.frameBuffer != null) {
                        socket.appendFrame(message);
                    } else {
                        String frame = null;
                        parse: {
                            // A message of up to 6 characters is tried as a frame count: "3"
                            // starts a 3-frame message and appends nothing, while "0" or "-2"
                            // parse but do nothing. A longer or non-numeric message opens a
                            // 1-frame message and becomes that frame.
                            if (message.length() <= 6) {
                                try {
                                    int frameCount = Integer.parseInt(message);
                                    if (frameCount > 0) {
                                        socket.beginFrames(frameCount);
                                    }
                                    break parse;
                                } catch (NumberFormatException e) {
                                    // not a frame count; handled as a single frame below
                                }
                            }
                            socket.beginFrames(1);
                            frame = message;
                        }
                        if (frame != null) {
                            socket.appendFrame(frame);
                        }
                    }
                }
                return;
            }
            // Logs the WebSocket error, with a plain EOF message when the cause is an
            // EOFException. In both cases it then closes the connection through handleClosed.
            case 24: {
                websocket.WebSocketException error = (websocket.WebSocketException) this.payload;
                Throwable cause = error.getCause();
                Object holder = this.owner;
                if (cause != null && error.getCause() instanceof EOFException) {
                    ((realtime.WebSocketConnection) ((support.Holder) holder).value).logger.debug(null, "WebSocket reached EOF.");
                } else {
                    ((realtime.WebSocketConnection) ((support.Holder) holder).value).logger.debug(error, "WebSocket error.");
                }
                realtime.WebSocketConnection.handleClosed((realtime.WebSocketConnection) ((support.Holder) holder).value);
                return;
            }
            // Clears the helper's scheduledTask before running the wrapped runnable, so the helper
            // no longer refers to this task while it runs.
            case 25:
                ((retry.RetryHelper) this.owner).scheduledTask = null;
                ((Runnable) this.payload).run();
                return;
            // Fires each event in list order; each one is logged first only when debug logging is
            // on.
            case 26:
                for (events.Event event : (ArrayList<events.Event>) this.payload) {
                    support.Holder holder = (support.Holder) this.owner;
                    if (((logutil.LogWrapper) holder.value).isDebugEnabled()) {
                        ((logutil.LogWrapper) holder.value).debug(null, "Raising " + event.toString());
                    }
                    event.fire();
                }
                return;
            case 27:
                ((com.unity3d.scar.adapter.common.g_2) this.owner).c.a((Activity) this.payload);
                return;
            // Resumes the owner task on the payload dispatcher.
            case 28:
                ((coroutines.SuspendedTask) this.owner).resumeOn((coroutines.Dispatcher) this.payload, Unit.INSTANCE);
                return;
            // Any unmatched taskType lands here with the roles swapped: payload is the
            // SuspendedTask and owner is the HandlerDispatcher.
            default:
                ((coroutines.SuspendedTask) this.payload).resumeOn((handlerdispatch.HandlerDispatcher) this.owner, Unit.INSTANCE);
                return;
        }
    }

    /**
     * Only type 20 has a custom form: a ToStringBuilder named after this class, with one
     * ValueEntry holding the callback linked after the builder's current tail. Other types use
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.taskType) {
            case 20: {
                strings.ToStringBuilder builder = new strings.ToStringBuilder(TaskRunnable.class.getSimpleName(), 0);
                callbacks.CallbackAdapter callback = (callbacks.CallbackAdapter) this.owner;
                helpers.ValueEntry entry = new helpers.ValueEntry((common.Marker) null);
                ((helpers.ValueEntry) builder.tail).next = entry;
                builder.tail = entry;
                entry.value = callback;
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }
}
