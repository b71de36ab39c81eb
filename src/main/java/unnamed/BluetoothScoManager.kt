/*
 * Tracks Bluetooth headset connection and SCO audio state, notifying the caller through
 * stateCallback with the broadcast action and an on/off flag. handleStateChange is fed connection
 * and SCO audio updates and maintains the flags that setScoEnabled consults, so SCO is only
 * started or stopped while the headset profile is connected. Starting SCO arms a five-second
 * timeout on the main-looper handler that restarts the attempt unless an SCO audio update arrives
 * first. As a profile service listener it reads the name of a connected headset and then closes
 * the proxy.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat

class BluetoothScoManager(
    val context: Context,
    val stateCallback: (String, Boolean) -> Unit
) : BluetoothProfile.ServiceListener {
    /**
     * While null, setScoEnabled does nothing and stopSco only resets the flags.
     */
    var audioManager: AudioManager? = null
    var scoHelper: ScoDeviceCallback? = null
    var scoReceiver: ScoStateReceiver? = null
    var bluetoothAdapter: BluetoothAdapter? = null
    var isScoStarting: Boolean = false
    var isScoAudioOn: Boolean = false
    var isProfileConnected: Boolean = false
    var connectedDeviceName: String? = null
    var handler: Handler? = Handler(Looper.getMainLooper())
    var retryCount: Int = 0
    /**
     * Runs when no SCO audio update arrived within the delay posted by setScoEnabled. With
     * retryCount above 0, stopSco clears it and setScoEnabled(true) raises it back to 1, re-arming
     * this task if SCO is still off. With retryCount at 0 it only clears the starting flag.
     */
    val timeoutTask = Runnable {
        if (retryCount >0) {
            stopSco()
            setScoEnabled(true)
        } else {
            isScoStarting = false
        }
    }

    /**
     * Connection changes reach stateCallback only when they differ from the stored flag, so a
     * repeated connected broadcast is reported once. Any SCO audio update ends the pending start
     * and cancels the timeout. On turn-off the callback runs while isScoAudioOn is still true; on
     * turn-on it runs after the flag is set.
     */
    fun handleStateChange(action: String, on: Boolean) {
        if (action == BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED) {
            if (isProfileConnected != on) {
                isProfileConnected = on
                stateCallback(action, on)
            }
        } else if (action == AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED) {
            isScoStarting = false
            handler?.removeCallbacks(timeoutTask)
            if (on) {
                isScoAudioOn = true
                stateCallback(action, true)
            } else {
                stateCallback(action, false)
                isScoAudioOn = false
            }
        }
    }

    fun stopSco() {
        audioManager?.stopBluetoothSco()
        isScoStarting = false
        handler?.removeCallbacks(timeoutTask)
        retryCount= 0
    }

    fun setScoEnabled(enabled: Boolean) {
        // Without a connected headset profile, both enabling and disabling are ignored.
        if(!isProfileConnected) return;
        audioManager?.let {
            if(enabled) {
                retryCount++
                it.startBluetoothSco()
                // The timeout is armed only when SCO did not come on synchronously.
                if(!it.isBluetoothScoOn) {
                    isScoStarting = true
                    handler?.postDelayed(timeoutTask, 5000)
                }
            } else stopSco()
            it.isBluetoothScoOn = enabled
        }
    }

    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
        if (FileLogger.isEnabled && FileLogger.isVerbose) {
            LogWriter.write(
                BluetoothScoManager::class.java.simpleName, "-", System.identityHashCode(this),
                "Bluetooth service is turned on"
            )
        }
        // Other profiles and a null proxy are ignored. On Android 12 and later without
        // BLUETOOTH_CONNECT, the name is left null instead of querying devices. An empty device
        // list also yields null; otherwise the first device's name is taken.
        if (profile == BluetoothProfile.HEADSET && proxy != null) {
            connectedDeviceName =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) null
                else proxy.connectedDevices.takeIf { it.isNotEmpty() }?.let {
                    if (FileLogger.isEnabled && FileLogger.isVerbose) {
                        LogWriter.write(
                            BluetoothScoManager::class.java.simpleName, "-", System.identityHashCode(this),
                            "A connected device exists for the Bluetooth headset profile"
                        )
                    }
                    it[0].name
                }
            // The proxy is closed right after reading, so connectedDeviceName is a snapshot and
            // later connections do not update it.
            bluetoothAdapter?.closeProfileProxy(profile, proxy)
        }
    }

    override fun onServiceDisconnected(profile: Int) {
        if (FileLogger.isEnabled && FileLogger.isVerbose) {
            LogWriter.write(
                BluetoothScoManager::class.java.simpleName, "-", System.identityHashCode(this),
                "Bluetooth service is turned off"
            )
        }
    }
}
