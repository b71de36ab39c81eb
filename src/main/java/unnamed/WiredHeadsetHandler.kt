package unnamed

import android.content.pm.PackageManager

// Simli headset ulanish holati o‘zgarganda AudioDeviceRouter ni yangilaydi.
class WiredHeadsetHandler(private val router: AudioDeviceRouter) : Function1<Boolean, Unit> {
    /**
     * A plug swaps EARPIECE for WIRED_HEADSET and selects it unless AUDIO_OFF is chosen. An unplug
     * acts only if a wired headset was listed: it puts EARPIECE back on telephony devices and
     * reroutes.
     */
    override fun invoke(isPlugged: Boolean) {
        // `isPlugged` parametri true bo‘lsa = simli headset ulandi, false bo‘lsa = uzildi.
        val earpiece = AudioDevice.EARPIECE
        val wiredHeadset = AudioDevice.WIRED_HEADSET

        if (isPlugged) {
            // 1. Earpiece ro‘yxatdan olib tashlanadi.
            router.removeAvailableDevice(earpiece)

            // 2. „Wired Headset“ ro‘yxatga qo‘shiladi.
            router.addAvailableDevice(wiredHeadset)

            // 3. Yangilangan ro‘yxat listener ga yuboriladi.
            router.listener?.let { listener ->
                listener.onAvailableDevicesChanged(router.getAvailableDevices())
            }

            // 4. AUDIO_OFF tanlanmagan bo‘lsa, wired headset tanlanadi.
            if (router.isDeviceSelected()) {
                // This also takes over from an active Bluetooth route, because selecting
                // WIRED_HEADSET turns SCO off.
                router.selectDevice(wiredHeadset)
            }

        } else {
            // 1. Headset (simli) qurilma “uzildi” – ro‘yxatdan olib tashlanadi.
            if (router.removeAvailableDevice(wiredHeadset)) {

                // 2. Telefoniya mavjud bo‘lsa earpiece qayta qo‘shiladi.
                if (router.context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                    router.addAvailableDevice(earpiece)
                }
                router.listener?.let { listener ->
                    listener.onAvailableDevicesChanged(router.getAvailableDevices())
                }

                // 3. AUDIO_OFF tanlanmagan bo‘lsa, eng mos qurilma tanlanadi.
                if (router.isDeviceSelected()) {
                    router.routeToBestDevice()
                }
            }
        }
    }
}
