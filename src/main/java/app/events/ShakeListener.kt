/*
 * Turns accelerometer readings into a shake signal: each sensor event becomes a total g-force, and
 * above a fixed threshold the attached handler is called. Both callbacks return at once while the
 * crash guard flags this object, and they pass any thrown error to it.
 */
package app.events

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import ui.GuideAndReviewHandler
import app.crash.CrashGuard

/**
 * ShakeListener
 *
 * Detects phone shaking motion and notify the listener
 */
class ShakeListener : SensorEventListener {

    var listener: GuideAndReviewHandler? = null

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashGuard.isCrashing(this)) return
        try {
        } catch (t: Throwable) {
            CrashGuard.handleCrash(this, t)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashGuard.isCrashing(this)) return
        try {
            val listener = this.listener
            if (listener != null) {
                // Dividing by standard gravity expresses each axis in g; for example, readings of
                // (0, 0, 9.81) give a total of 1.0.
                val gX = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                val gY = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
                // gForce will be close to 1 when there is no movement.
                val gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ)

                // A device at rest reads about 1 g, so only sharp movement passes 2.3.
                if (gForce > 2.3) {
                    // Shake detected
                    listener.e()
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleCrash(this, t)
        }
    }
}
