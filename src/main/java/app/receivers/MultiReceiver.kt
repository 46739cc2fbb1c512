/*
 * One receiver type serves many unrelated owners: the integer kind fixed at construction decides,
 * in onReceive, which type the untyped target is cast to and what is done with the intent. Kinds 0
 * to 9 each cast target to one fixed type, so pairing a kind with a target of another type fails
 * at the cast. Any other kind acts as a one-shot connectivity watcher.
 * registerConnectivityReceiver registers this object with the target's context, and that watcher
 * branch later unregisters it and clears target.
 */
package app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import androidx.activity.f_2
import app.broadcast.ReceiverRegistry
import app.instanceid.InstanceIdContext
import app.intent.IntentConsumer
import app.logging.LogManager
import app.network.ConnectivityListener
import app.network.NetworkMonitor
import app.parcel.ScreenState
import app.parcel.AppMeasurementService
import app.parcel.FeatureFlags
import app.sync.IntentHandler
import app.sync.SyncService
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.google.android.gms.internal.measurement.zzpz
import com.google.firebase.iid.FirebaseInstanceId

/**
 * Broadcast receiver shared by several components; [kind] selects how a broadcast is handled
 * and [target] is the component it is delivered to.
 */
class MultiReceiver(var target: Any?, val kind: Int) : BroadcastReceiver() {

    /**
     * Same as the primary constructor, with the arguments swapped.
     */
    constructor(kind: Int, target: Any?) : this(target, kind)

    /**
     * The extra argument is ignored; only target and kind are kept.
     */
    constructor(target: Any?, kind: Int, extra: Int) : this(target, kind)

    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG) || Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
            Log.d("FirebaseInstanceId", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        val instanceId = this.target
        // Fails if target is not an InstanceIdContext, including after the watcher branch has set
        // it to null.
        instanceId as InstanceIdContext
        instanceId.context.registerReceiver(this, intentFilter)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            // ReceiverBase.register creates kind 0 with itself as target, so each matching
            // broadcast flushes it.
            0 -> (target as ReceiverBase).flush()
            // Only connectivity broadcasts schedule work; a null intent or any other action is
            // ignored.
            2 -> if (intent != null && intent.action != null && intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                LogManager.get().log(SyncService.TAG, "Network broadcast received")
                val syncService = target as SyncService
                syncService.schedule(syncService.fetchToken())
            }
            1 -> if (intent != null) {
                (target as IntentHandler).handle(intent)
            }
            3 -> {
                val connectivityMonitor = target as NetworkMonitor
                // The old state is kept so that the listener hears only real changes, e.g.
                // connected to disconnected, and not repeated broadcasts with the same state.
                val wasConnected = connectivityMonitor.isConnected
                connectivityMonitor.isConnected = connectivityMonitor.checkConnected()
                if (wasConnected != (target as NetworkMonitor).isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + (target as NetworkMonitor).isConnected)
                    }
                    val monitor = target as NetworkMonitor
                    (monitor.listener as ConnectivityListener).onConnectivityChanged(monitor.isConnected)
                }
            }
            4 -> (target as CustomTabActivity).finish()
            5 -> {
                // CLEAR_TOP with SINGLE_TOP brings an existing instance of the activity forward to
                // receive this intent instead of stacking a new copy; one string extra is copied
                // over, and a null broadcast intent throws here.
                val intent2 = Intent(target as CustomTabMainActivity, CustomTabMainActivity::class.java)
                intent2.action = CustomTabMainActivity.v
                intent2.putExtra(CustomTabMainActivity.f, intent!!.getStringExtra(CustomTabMainActivity.f))
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                (target as CustomTabMainActivity).startActivity(intent2)
            }
            // Matches are copied into a separate list before any receiver runs, so a receiver that
            // changes receiverFilters from its own onReceive does not disturb the iteration; the
            // registry lock is held for both phases.
            6 -> synchronized((target as ReceiverRegistry)) {
                val arrayList = ArrayList<BroadcastReceiver>()
                for (entry in (target as ReceiverRegistry).receiverFilters.entries) {
                    if (entry.value.hasAction(intent!!.action)) {
                        arrayList.add(entry.key)
                    }
                }
                var i = 0
                val size = arrayList.size
                while (i < size) {
                    arrayList[i].onReceive(context, intent)
                    i++
                }
            }
            // USER_PRESENT marks the user present and SCREEN_OFF marks them absent; any other
            // action leaves the flag unchanged.
            7 -> if (("android.intent.action.USER_PRESENT" == intent!!.action)) {
                (target as ScreenState).isUserPresent = true
            } else {
                if (("android.intent.action.SCREEN_OFF" == intent.action)) {
                    (target as ScreenState).isUserPresent = false
                }
            }
            // A null intent, a null action and an unknown action are each only logged; only the
            // trigger action can lead to work.
            8 -> if (intent == null) {
                val serviceLogger = (target as AppMeasurementService).serviceLogger
                AppMeasurementService.checkInitialized(serviceLogger)
                serviceLogger.logger.log("App receiver called with null intent")
            } else {
                val action = intent.action
                if (action == null) {
                    val serviceLogger = (target as AppMeasurementService).serviceLogger
                    AppMeasurementService.checkInitialized(serviceLogger)
                    serviceLogger.logger.log("App receiver called with null action")
                } else if (action == "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                    val service = target as AppMeasurementService
                    // The work runs only when both checks pass. It is handed to the service's task
                    // executor rather than run inside onReceive.
                    if (zzpz.zza() && service.featureFlags.isEnabled(null, FeatureFlags.TRIGGER_NOTIFICATIONS)) {
                        val serviceLogger = service.serviceLogger
                        AppMeasurementService.checkInitialized(serviceLogger)
                        serviceLogger.debugLogger.log("App receiver notified triggers are available")
                        val taskExecutor = service.taskExecutor
                        AppMeasurementService.checkInitialized(taskExecutor)
                        taskExecutor.execute(f_2(service, 29))
                    }
                } else {
                    val serviceLogger = (target as AppMeasurementService).serviceLogger
                    AppMeasurementService.checkInitialized(serviceLogger)
                    serviceLogger.logger.log("App receiver called with unknown action")
                }
            }
            9 -> (target as IntentConsumer).consume(intent)
            else -> {
                // Does nothing until the target is ready. It then calls into the instance-id code,
                // unregisters itself and clears target, so any later broadcast finds null and does
                // nothing.
                val instanceId = target as InstanceIdContext?
                if (instanceId != null && instanceId.isReady()) {
                    if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG) || Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
                        Log.d("FirebaseInstanceId", "Connectivity changed. Starting background sync.")
                    }
                    FirebaseInstanceId.d(target as InstanceIdContext, 0L)
                    (target as InstanceIdContext).context.unregisterReceiver(this)
                    target = null
                }
            }
        }
    }
}
