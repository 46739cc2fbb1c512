/*
 * Wraps a view's existing touch listener: on every finger-up it runs the event mapping against the
 * root and host views, then passes every event on to the previously installed listener.
 */
package app.events

import android.view.MotionEvent
import android.view.View
import app.mapping.EventMapping
import app.mapping.ViewUtils
import java.lang.ref.WeakReference

class MappingTouchListener(val mapping: EventMapping, rootView: View, hostView: View) : View.OnTouchListener {

    /**
     * Weak references keep the views collectable; once either is gone, mapping stops but
     * delegation continues.
     */
    val hostViewRef = WeakReference(hostView)
    val rootViewRef = WeakReference(rootView)
    val delegate: View.OnTouchListener? = ViewUtils.findOnTouchListener(hostView)
    val enabled: Boolean = true

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val rootView = rootViewRef.get()
        val hostView = hostViewRef.get()
        if (rootView != null && hostView != null && motionEvent.action == MotionEvent.ACTION_UP) {
            EventProcessor.processEvent(mapping, rootView, hostView)
        }

        // With no delegate the event is reported as unconsumed.
        return delegate != null && delegate.onTouch(view, motionEvent)
    }
}
