package unnamed

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo

/**
 * Reports Bluetooth SCO devices as they are added (true) or removed (false), with the device's
 * product name, to the callback.
 */
class ScoDeviceCallback(private val onScoDeviceChanged: (String, Boolean) -> Unit) : AudioDeviceCallback() {

    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
        addedDevices?.filter { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }?.forEach {
            onScoDeviceChanged(it.productName.toString(), true)
        }
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
        removedDevices?.filter { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }?.forEach {
            onScoDeviceChanged(it.productName.toString(), false)
        }
    }
}
