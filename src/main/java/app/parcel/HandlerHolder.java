/*
 * A measurement component that keeps a zzdc bound to the main looper, created lazily. It also
 * holds a SharedTask, a SessionWatcher and a CallbackAdapter, and each of these receives this
 * holder when it is built.
 */
package app.parcel;

import android.os.Looper;

import com.google.android.gms.internal.measurement.zzdc;

public final class HandlerHolder extends BaseComponent {
    public zzdc handler;
    public boolean flag = true;
    public final jobs.SharedTask delayedTask = new jobs.SharedTask(this, 3);
    public final SessionWatcher watcher = new SessionWatcher(this);
    public final callbacks.CallbackAdapter callback = new callbacks.CallbackAdapter(this);

    public HandlerHolder(MeasurementHub hub) {
        super(hub);
    }

    /**
     * Must run on the worker thread. The zzdc is created only once, so later calls keep the same
     * instance.
     */
    public final void ensureHandler() {
        checkOnWorkerThread();
        if (this.handler == null) {
            this.handler = new zzdc(Looper.getMainLooper());
        }
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }
}
