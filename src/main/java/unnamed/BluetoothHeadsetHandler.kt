package unnamed

import android.bluetooth.BluetoothHeadset
import android.media.AudioManager

// Bluetooth headset va SCO holati o‘zgarganda AudioDeviceRouter ni yangilaydi.
class BluetoothHeadsetHandler(private val router: AudioDeviceRouter) : Function2<String, Boolean, Unit> {

    /**
     * isConnected is read per action: the headset connection for ACTION_CONNECTION_STATE_CHANGED
     * and SCO audio for ACTION_SCO_AUDIO_STATE_UPDATED.
     */
    override fun invoke(action: String, isConnected: Boolean) {
        val bluetoothHeadset = AudioDevice.BLUETOOTH_HEADSET

        if (action == BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED) {
            if (isConnected) {
                // 1. Bluetooth headset ulandi – qurilma nomini yozib qo‘yamiz.
                val deviceName = router.bluetoothScoController.connectedDeviceName
                if (deviceName != null) {
                    // BLUETOOTH_HEADSET is one shared value, so this name stays for every later
                    // use. A null name keeps the previous one.
                    bluetoothHeadset.deviceName = deviceName
                }

                // 2. Headset mavjud qurilmalar ro‘yxatiga qo‘shiladi.
                router.addAvailableDevice(bluetoothHeadset)
                router.listener?.onAvailableDevicesChanged(router.getAvailableDevices())

                if (router.isDeviceSelected()) {
                    router.selectDevice(bluetoothHeadset)
                }

            } else {
                // Bluetooth headset uzildi - SCO o‘chiriladi.
                router.bluetoothScoController.setScoEnabled(false)

                // 1. Hozir qurilmani ro‘yxatdan o‘chiramiz.
                router.removeAvailableDevice(bluetoothHeadset)
                router.listener?.onAvailableDevicesChanged(router.getAvailableDevices())

                // 2. AUDIO_OFF tanlanmagan bo‘lsa, eng mos qurilma tanlanadi.
                if (router.isDeviceSelected()) {
                    router.routeToBestDevice()
                }
            }

        } 
        // -------------------------
        // 2. AudioManager SCO audio state o‘zgardi
        else if (action == AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED) {
            // Bluetooth profili ulanmagan bo‘lsa, hech narsa qilinmaydi.
            if (!router.bluetoothScoController.isProfileConnected) {
                // SCO updates are ignored until the headset profile is connected.
                return
            }

            if (!isConnected) {
                // SCO aktivlashmadi yoki uzildi.

                // Telefon jiringlayapti yoki qo‘ng‘iroq ketyaptimi.
                val audioManager = router.audioManager
                // While ringing or in a call, SCO is stopped rather than retried or rerouted.
                val isInCall = (audioManager?.mode == AudioManager.MODE_RINGTONE ||
                        audioManager?.mode == AudioManager.MODE_IN_CALL)

                if (!isInCall) {
                    val bluetoothScoController = router.bluetoothScoController
                    if (!bluetoothScoController.isScoAudioOn) {
                        // An SCO start that did not come up sets headsetRoutePending, so
                        // routeToBestDevice() falls back to wired or speaker instead of choosing
                        // Bluetooth again.
                        if (bluetoothScoController.isScoStarting) {
                            router.headsetRoutePending = true

                            if (router.isDeviceSelected()) {
                                router.routeToBestDevice()
                            }
                        } else if (router.selectedDevice == bluetoothHeadset) {
                            // Bluetooth tanlangan, ammo SCO yo‘qolgan bo‘lsa qayta urinib ko‘ramiz:
                            if (bluetoothScoController.retryCount < 3) {
                                // Retries while retryCount is 0, 1 or 2. At 3 the route falls
                                // back.
                                bluetoothScoController.setScoEnabled(true)
                            } else {
                                // Juda ko‘p retry bo‘lsa — pending flag qo‘yib, qurilmani uzamiz.
                                router.headsetRoutePending = true
                                bluetoothScoController.setScoEnabled(false)
                                if (router.isDeviceSelected()) {
                                    router.routeToBestDevice()
                                }
                            }
                        }
                    } else {
                        router.bluetoothScoController.stopSco()
                    }
                } else {
                    // Hozir call ketyapti:
                    router.bluetoothScoController.stopSco()
                }
            } else {
                // SCO ulandi, audio headsetga chiqadi:
                router.setSpeakerOn(false)
                // A Bluetooth selection is reported only here, once SCO audio is up.
                router.notifyDeviceSelected()
            }
        }
    }
}
