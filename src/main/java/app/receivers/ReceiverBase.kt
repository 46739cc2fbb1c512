/*
 * Abstract base with two untyped slots, receiver and owner, that each constructor fills
 * differently; each concrete method expects one pairing and fails at the cast on any other.
 * register and unregister need a ServiceContext owner. removeSignal and isVisibleOperation need an
 * operation and a cancellation signal, createTransformer a context and a model class, and
 * dispatchEvent a level threshold plus an optional tag set. register first unregisters, then
 * registers a MultiReceiver of kind 0, which calls flush for each broadcast that matches
 * createFilter.
 */
package app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import androidx.fragment.app.j1_2
import androidx.fragment.app.k1_2
import app.logging.LogLevel
import app.service.ServiceContext
import app.signal.CancellationSignal
import app.transform.FileUriTransformation
import app.transform.TransformProvider
import app.transform.Transformation
import app.transform.TypeRegistry
import app.utils.GeneralUtils
import java.io.File

/**
 * What [receiver] and [owner] hold depends on the constructor used.
 */
abstract class ReceiverBase : TransformProvider {
    /**
     * Mutable: register stores a broadcast receiver here and unregister clears it, while
     * dispatchEvent reads it as an optional set of tags.
     */
    var receiver: Any? = null
    val owner: Any?

    constructor(logLevel: LogLevel) {
        receiver = null
        owner = logLevel
    }

    constructor(context: Context, modelClass: Class<*>) {
        receiver = context
        owner = modelClass
    }

    constructor(operation: k1_2, signal: CancellationSignal) {
        receiver = operation
        owner = signal
    }

    /**
     * receiver stays null until register creates one.
     */
    constructor(serviceContext: ServiceContext) {
        owner = serviceContext
    }

    abstract fun createFilter(): IntentFilter?

    abstract fun notifyAdded(key: String, value: String)

    abstract fun notifyMoved(key: String, value: String)

    abstract fun flush()

    abstract fun getVersion(): Int

    abstract fun notifyRemoved(key: String, value: String)

    abstract fun transformName(key: String): String

    abstract fun notifyUpdated(key: String, value: String)

    /**
     * The context throws IllegalArgumentException for a receiver it does not hold; that is
     * swallowed so that the reference is still cleared.
     */
    fun unregister() {
        val component = receiver as BroadcastReceiver?
        if (component != null) {
            try {
                val serviceContext = owner as ServiceContext
                serviceContext.context.unregisterReceiver(component)
            } catch (ignored: IllegalArgumentException) {
            }
            receiver = null
        }
    }

    fun removeSignal() {
        val operation = receiver as k1_2
        val signal = owner as CancellationSignal
        val signals = operation.e
        // b is called only when this removal empties the set; an absent signal, or other signals
        // left in the set, stop it.
        if (signals.remove(signal) && signals.isEmpty()) {
            operation.b()
        }
    }

    fun isVisibleOperation(): Boolean {
        val operation = receiver as k1_2
        val view = GeneralUtils.toVisibilityState(operation.fragment.mView)
        val state = operation.a
        // Returns true when the states are equal or when neither is VISIBLE; VISIBLE against any
        // other state returns false.
        if (view != state) {
            if (view == j1_2.VISIBLE || state == j1_2.VISIBLE) {
                return false
            }
        }
        return true
    }


    override fun createTransformer(registry: TypeRegistry): Transformation {
        val modelClass = owner as Class<*>?
        return FileUriTransformation(receiver as Context?, registry.resolve(File::class.java, modelClass),
                registry.resolve(Uri::class.java, modelClass), modelClass)
    }

    fun dispatchEvent(logLevel: LogLevel, filter: String, value: String, instanceId: Long) {
        // Enum comparison by declaration order; levels below the threshold in owner are dropped.
        if (logLevel >= owner as LogLevel) {
            val tags = receiver as Set<String>?
            if (tags == null || logLevel.ordinal > 0 || tags.contains(filter)) {
                val receiverEvent = transformName(value)
                // Ordinals 0 to 3 map to added, removed, updated and moved; any later level
                // throws.
                when (logLevel.ordinal) {
                    0 -> notifyAdded(filter, receiverEvent)
                    1 -> notifyRemoved(filter, receiverEvent)
                    2 -> notifyUpdated(filter, receiverEvent)
                    3 -> notifyMoved(filter, receiverEvent)
                    else -> throw RuntimeException("Should not reach here!")
                }
            }
        }
    }

    fun register() {
        unregister()
        val filter = createFilter()
        // A null filter, or one with no actions, skips registration, so the receiver stays
        // unregistered after the call above.
        if (filter != null && filter.countActions() != 0) {
            if ((receiver as BroadcastReceiver?) == null) {
                receiver = MultiReceiver(this, 0)
            }
            val serviceContext = owner as ServiceContext
            serviceContext.context.registerReceiver(receiver as BroadcastReceiver?, filter)
        }
    }
}
