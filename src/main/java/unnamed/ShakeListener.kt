/*
 * Ties shake detection to the activity lifecycle: on resume the detector is registered for the
 * default sensor of type 1 at normal delay when the preference allows, and on pause it is
 * unregistered.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager

class ShakeListener(context: Context, val shakeDetector: ShakeDetector) : ActivityCallback {

    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    override fun onAttach(state: ActivityState, activity: Activity) {
        when(state) {
            ActivityState.RESUME -> {
                // A missing key counts as enabled, since the default is true.
                val shouldShakeBeEnabled = FeedbackModule.preferencesLazy.value.getBoolean("dontShowShakePopUp", true)
                if (shouldShakeBeEnabled) sensorManager.registerListener(shakeDetector, sensorManager.getDefaultSensor(1), SensorManager.SENSOR_DELAY_NORMAL)
            }
            ActivityState.PAUSE -> {
                sensorManager.unregisterListener(shakeDetector)
            }
            else -> {}
        }
    }

}
