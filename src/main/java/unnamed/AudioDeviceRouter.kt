package unnamed

import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import unnamed.ScoStateReceiver as BluetoothStateReceiver

// AudioManager.OnAudioFocusChangeListener - audio fokus o‘zgarishi haqida xabar beradi.
class AudioDeviceRouter(
    // Ilova komponentlari kirish nuqtalari hisoblanadi va tizim bilan o‘zaro aloqani ta’minlaydi.
    val context: Context,
    // start() da mavjud bo‘lsa birinchi navbatda tanlanadigan audio qurilma.
    val preferredDevice: AudioDevice?,
    // Audio qurilmasini marshrutlash bo‘yicha tashqi habarlar (eventlar) olish uchun interfeys.
    var listener: AudioRouteListener?
) : AudioManager.OnAudioFocusChangeListener {
    // Tizim audio xizmatiga kirish uchun asosiy menejer.
    // null bo‘lishi mumkin, shuning uchun safe-call (audioManager?.xxx) ishlatiladi.
    val audioManager: AudioManager?

    // Audio fokusni boshqarish obyekti.
    // Faqat Android 8.0+ (API 26+)da ishlatiladi.
    // ? -> O‘zgaruvchi keyinchalik null bo‘lishi ham mumkinligini bildiradi.
    var focusRequest: AudioFocusRequest? = null

    // Audio yo‘nalishlari saqlanadigan to‘plam (SPEAKER, EARPIECE, WIRED_HEADSET ...).
    // AudioDevice enum turiga asoslanadi.
    private val availableDevices: MutableSet<AudioDevice>

    // Avvaldan mavjud bo‘lgan audio rejimini saqlab qo‘yamiz.
    // Call tugagach yoki audio to‘xtaganda to‘g‘ri rejimga qaytarish uchun kerak.
    var savedAudioMode: Int? = null

    // Avvaldan speaker holati saqlanadi.
    var savedSpeakerphoneOn: Boolean? = true

    // Mic mute holatini saqlash uchun.
    var savedMicMute: Boolean? = false


    // Audio SCO ulangan yoki ulanib ketayotganini kuzatish uchun tizimi.
    val bluetoothScoController: BluetoothScoManager

    // Simli headset ulanishini kuzatuvchi receiver.
    val headsetPlugReceiver: WiredHeadsetReceiver

    // start() chaqirilgan va hali stop() qilinmaganini bildiradi.
    var started = false
    // Hozirgi foydalanilayotgan audio route (EARPIECE/SPEAKER/BLUETOOTH_HEADSET ...).
    // null - route hali tanlanmagan degani.
    var selectedDevice: AudioDevice? = null
    // true bo‘lsa routeToBestDevice() Bluetooth headsetni tanlamaydi (SCO ulanmay qolgan).
    var headsetRoutePending = false
    // true - bizning ilovada audio fokus yo‘qolgan.
    // Focusni qaytarib olish onAudioFocusChange orqali keladi.
    var focusLost = false
    // Audio fokus olishga urinish muvaffaqiyatli bo‘lganini bildiradi.
    // Request natijasi GRANTED bo‘lsa true.
    var focusGranted = false

    // Oxirgi qo‘ng‘iroq holati.
    var callState = AudioRouteListener.CallState.CALL_STATE_IDLE
        private set

    /**
     * Both handlers keep a reference to this router and call back into it. Their receivers are
     * registered only in start() and unregistered in stop().
     */
    init {
        // Android tizim xizmati sifatida audioManager olinadi.
        this.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        // Audio qurilmalarini saqlash uchun to‘plam; Set ishlatilgani sabab dublicate bo‘lmasin.
        this.availableDevices = HashSet<AudioDevice>()

        // WiredHeadsetReceiver ga WiredHeadsetHandler konstruktorda beriladi:
        this.headsetPlugReceiver = WiredHeadsetReceiver(WiredHeadsetHandler(this))

        // Bluetooth SCO boshqaruvchi obyektini yaratamiz.
        this.bluetoothScoController = BluetoothScoManager(context, BluetoothHeadsetHandler(this))
    }

    /**
     * Priority is a Bluetooth headset unless a failed SCO attempt left headsetRoutePending set,
     * then a wired headset, and otherwise SPEAKER. Both remaining branches choose SPEAKER whether
     * or not EARPIECE is listed.
     */
    fun routeToBestDevice() {
        if (availableDevices.contains(AudioDevice.BLUETOOTH_HEADSET)
            && !headsetRoutePending
        ) {
            selectDevice(AudioDevice.BLUETOOTH_HEADSET)
        } else if (availableDevices.contains(AudioDevice.WIRED_HEADSET)) {
            selectDevice(AudioDevice.WIRED_HEADSET)
        } else if (availableDevices.contains(AudioDevice.EARPIECE)) {
            selectDevice(AudioDevice.SPEAKER)
        } else {
            selectDevice(AudioDevice.SPEAKER)
        }
    }

    /**
     * Returns a new list, so callers can keep it while the set changes. It is sorted by ascending
     * AudioDevice.priority, and sortedWith is stable for equal priorities.
     */
    fun getAvailableDevices(): List<AudioDevice> {
        return availableDevices.toList()
            .sortedWith(DevicePriorityComparator<AudioDevice>())
    }

    fun setCallState(state: AudioRouteListener.CallState) {
        // Agar hozirgi holat yangisi bilan mos kelsa (masalan, 2 marta ketma-ket CONNECTED),
        // qayta ishlov bermasdan ignor qilamiz.
        if (this.callState != state) {
            // Ichki holatni yangilaymiz.
            this.callState = state

            // Listener ob'ekti mavjud bo'lsa, yangi holatni yuboramiz.
            this.listener?.onCallStateChanged(state)
        }
    }

    /**
     * headsetRoutePending is cleared on every call, even for null or the current device. The next
     * routeToBestDevice() may therefore pick Bluetooth again. Apart from that, null and a repeat
     * selection are no-ops.
     */
    fun selectDevice(device: AudioDevice?) {
        this.headsetRoutePending = false
        if (device == null) {
            return
        }

        if (this.selectedDevice == device) {
            return
        }

        if (FileLogger.isEnabled && FileLogger.isDebugEnabled) {
            Log.d(
                AudioDeviceRouter::class.java.getSimpleName() + "-" + System.identityHashCode(this),
                "Available Audio Devices:" + availableDevices
            )
        }
        if (FileLogger.isEnabled && FileLogger.isDebugEnabled) Log.d(
            AudioDeviceRouter::class.java.getSimpleName() + "-" + System.identityHashCode(this),
            "Selected Audio Device:" + device
        )

        // The choice is recorded before the focus check, so a later AUDIOFOCUS_GAIN in
        // onAudioFocusChange can reapply it.
        this.selectedDevice = device

        // Agar audio fokus bizda bo‘lmasa marshrutlash qo‘llanmaydi.
        if (this.focusLost) {
            if (FileLogger.isEnabled && FileLogger.isDebugEnabled) Log.d(
                AudioDeviceRouter::class.java.getSimpleName() + "-" + System.identityHashCode(this),
                "Audio routing to the selected device is skipped since either the audio focus is not granted or lost"
            )
            return
        }
        // With focus held, SPEAKER, EARPIECE and WIRED_HEADSET turn SCO off before switching the
        // speakerphone and notify at once. BLUETOOTH_HEADSET only requests SCO and is reported
        // later, from BluetoothHeadsetHandler. AUDIO_OFF changes no audio state and only notifies.
        when (device) {
            AudioDevice.SPEAKER -> {
                bluetoothScoController.setScoEnabled(false)
                setSpeakerOn(true)
                notifyDeviceSelected()
            }

            AudioDevice.BLUETOOTH_HEADSET -> {
                // SCO ulanganda notifyDeviceSelected() BluetoothHeadsetHandler orqali chaqiriladi.
                bluetoothScoController.setScoEnabled(true)
            }

            AudioDevice.EARPIECE, AudioDevice.WIRED_HEADSET -> {
                // Bluetooth o‘chiriladi, shundan keyin route ni o‘zgartiramiz.
                bluetoothScoController.setScoEnabled(false)
                setSpeakerOn(false)
                notifyDeviceSelected()
            }

            AudioDevice.AUDIO_OFF -> {
                notifyDeviceSelected()
            }
        }
    }

    /**
     * Repeated calls do nothing while started. Without an AudioManager it returns before setting
     * started, so stop() is then a no-op as well.
     */
    fun start() {
        if (started) {
            return
        }
        if (audioManager == null) {
            if (FileLogger.isEnabled) {
                Log.w(
                    AudioDeviceRouter::class.java.getSimpleName() + "-" + System.identityHashCode(this),
                    "AudioManager does not exist"
                )
            }
            return
        }
        started = true

        // Speaker har doim mavjud.
        addAvailableDevice(AudioDevice.SPEAKER)

        // Scans the outputs and stops at the first TYPE_WIRED_HEADSET. An empty array gives false.
        val hasWiredHeadset = audioManager?.let { audioManager ->
            val devices =
                audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            if (devices.isNotEmpty()) {
                for (device in devices) {
                    if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                    ) {
                        if (FileLogger.isEnabled && FileLogger.isDebugEnabled) {
                            Log.d(
                                AudioDeviceRouter::class.java.getSimpleName() + "-" + System.identityHashCode(this),
                                "Audio Device Type:" + when (device.type) {
                                    AudioDeviceInfo.TYPE_WIRED_HEADSET -> "AUDIO_DEVICE_TYPE_WIRED_HEADSET"
                                    AudioDeviceInfo.TYPE_USB_DEVICE -> "AUDIO_DEVICE_TYPE_USB_DEVICE"
                                    else -> "AUDIO_DEVICE_TYPE_UNKNOWN"
                                }
                            )
                        }
                        return@let true
                    }
                }
            }
            false
        } ?: false
        // A wired headset and EARPIECE are never listed together here; WiredHeadsetHandler keeps
        // the same rule on plug events. EARPIECE is offered only on devices with telephony.
        if (hasWiredHeadset) {
            addAvailableDevice(AudioDevice.WIRED_HEADSET)
        } else if (context.packageManager
                .hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
        ) {
            // Wired bo‘lmasa, faqat real aloqa qurilmalarida earpiece qo‘shamiz.
            addAvailableDevice(AudioDevice.EARPIECE)
        }

        // AUDIO_OFF is always offered. Once it is selected, isDeviceSelected() is false and the
        // headset handlers stop rerouting automatically.
        addAvailableDevice(AudioDevice.AUDIO_OFF)
        listener?.onAvailableDevicesChanged(getAvailableDevices())

        // Agar ilgari tanlangan route hali mavjud bo‘lsa,
        // shu yo‘nalishni tiklab qo‘yamiz, aks holda eng mos qurilma tanlanadi.
        if (preferredDevice != null && availableDevices.contains(preferredDevice)) {
            selectDevice(this.preferredDevice)
        } else {
            // Routing runs before focus is requested. focusLost is false initially and reset by
            // stop(), so the chosen device is applied right away here.
            routeToBestDevice()
        }

        // Faqat MODE_NORMAL (= 0) bo‘lsa avvalgi holatni saqlaymiz.
        if (audioManager != null && audioManager!!.mode == AudioManager.MODE_NORMAL) {
            // State is captured only when the mode is MODE_NORMAL. Otherwise the saved fields keep
            // their earlier values (null after a stop()), and stop() restores whatever they hold.
            savedAudioMode = audioManager!!.mode
            savedSpeakerphoneOn = audioManager!!.isSpeakerphoneOn
            savedMicMute = audioManager!!.isMicrophoneMute
        }

        // Both branches request permanent focus for voice communication and derive focusGranted
        // and focusLost from the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // for Android Oreo and above
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                        .build()
                )
                .setAcceptsDelayedFocusGain(true)
                .setWillPauseWhenDucked(false)
                .setOnAudioFocusChangeListener(this)
                .build()
            focusRequest?.let { focusRequest ->
                audioManager?.let { audioManager ->
                    val audioFocusResult = audioManager.requestAudioFocus(
                        focusRequest
                    )

                    // Delayed gain is accepted, so a DELAYED result leaves focusGranted false and
                    // focusLost true until AUDIOFOCUS_GAIN arrives in onAudioFocusChange.
                    focusGranted =
                        audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                    focusLost = !focusGranted
                    if (FileLogger.isEnabled && FileLogger.isDebugEnabled) Log.d(
                        AudioDeviceRouter::class.java.getSimpleName() + "-" + System.identityHashCode(
                            this
                        ),
                        "Audio Focus Request:" + (if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) "AUDIO_FOCUS_REQUEST_GRANTED" else (if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) "AUDIO_FOCUS_REQUEST_DELAYED" else (if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_FAILED) "AUDIO_FOCUS_REQUEST_FAILED" else "AUDIO_FOCUS_REQUEST_INVALID")))
                    )
                }
            }
        } else {
            // for Android version below Oreo
            audioManager?.let { audioManager ->

                val audioFocusResult = audioManager.requestAudioFocus(
                    this,
                    AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN
                )
                focusGranted =
                    audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

                focusLost = !focusGranted
                if (FileLogger.isEnabled && FileLogger.isDebugEnabled) Log.d(
                    AudioDeviceRouter::class.java.getSimpleName() + "-" + System.identityHashCode(this),
                    "Audio Focus Request:" + (if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) "AUDIO_FOCUS_REQUEST_GRANTED" else (if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) "AUDIO_FOCUS_REQUEST_DELAYED" else (if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_FAILED) "AUDIO_FOCUS_REQUEST_FAILED" else "AUDIO_FOCUS_REQUEST_INVALID")))
                )
            }
        }

        // Bluetooth SCO kuzatuvini boshlaymiz.
        val bluetoothScoController = this.bluetoothScoController
        // The SCO manager's AudioManager is stored even when SCO proves unusable. stop() uses a
        // non-null value to decide on SCO teardown and skips the receiver and callback that were
        // never set.
        val scoAudioManager =
            bluetoothScoController.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        bluetoothScoController.audioManager = scoAudioManager
        if (scoAudioManager == null) {
            if (FileLogger.isEnabled) {
                Log.w(
                    BluetoothScoManager::class.java.getSimpleName() + "-" + System.identityHashCode(bluetoothScoController),
                    "AudioManager does not exist"
                )
            }
        } else if (!scoAudioManager.isBluetoothScoAvailableOffCall) {
            if (FileLogger.isEnabled) {
                Log.w(
                    scoAudioManager.javaClass.getSimpleName() + "-" + System.identityHashCode(scoAudioManager),
                    "Bluetooth SCO cannot be used for audio when not in call"
                )
            }
        } else {
            val bluetoothManager =
                bluetoothScoController.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            bluetoothScoController.bluetoothAdapter = bluetoothManager.adapter
            if (bluetoothScoController.bluetoothAdapter == null) {
                if (FileLogger.isEnabled) {
                    Log.w(
                        BluetoothScoManager::class.java.getSimpleName() + "-" + System.identityHashCode(bluetoothScoController),
                        "Bluetooth is not supported on this device"
                    )
                }
            } else {
                // The filter holds exactly the two actions that BluetoothHeadsetHandler
                // distinguishes.
                val scoReceiver = BluetoothStateReceiver(BluetoothStateHandler(bluetoothScoController))
                bluetoothScoController.scoReceiver = scoReceiver
                val scoFilter = IntentFilter()
                scoFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                scoFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                bluetoothScoController.context.registerReceiver(scoReceiver, scoFilter)
                // Device callbacks are delivered on the manager's handler. stop() unregisters this
                // callback before it nulls that handler.
                val scoHelper = ScoAudioDeviceCallback(bluetoothScoController)
                bluetoothScoController.scoHelper = scoHelper
                bluetoothScoController.audioManager?.registerAudioDeviceCallback(
                    scoHelper,
                    bluetoothScoController.handler
                )
            }
        }

        // Simli headset ulanishini kuzatish uchun broadcast receiver.
        context.registerReceiver(headsetPlugReceiver, IntentFilter("android.intent.action.HEADSET_PLUG"))
        // Ovozni voice-call kanaliga o‘tkazamiz.
        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
        // Mute’ni ataylab o‘chiramiz.
        audioManager?.let { audioManager ->
            if (audioManager.isMicrophoneMute) {
                // This runs after the mic state was saved, so stop() can restore a mute that was
                // on before start().
                audioManager.isMicrophoneMute = false
            }
        }
    }

    /**
     * Teardown releases focus, then stops SCO and its listeners, then unregisters the headset
     * receiver. Saved state is restored only while the mode is still MODE_IN_COMMUNICATION, so a
     * mode changed meanwhile, such as the delayed MODE_NORMAL after a transient loss, is left
     * alone.
     */
    fun stop() {
        // Agar allaqachon to‘xtatilgan bo‘lsa yoki audioManager yaratilmagan bo‘lsa,
        // bu metod shunchaki jim o‘tkaziladi.
        if (!started || audioManager == null) {
            return
        }

        // Audio fokusni qaytarishda Android versiya farqiga qarab yo‘l tutiladi.
        // Android 8.0 (API 26) va yangiroq bo‘lsa -> AudioFocusRequest ishlatiladi (focusRequest).
        // Undan past bo‘lsa -> eski AudioManager.abandonAudioFocus(listener) chaqiriladi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // avval focusRequest nullmi yo‘qligini tekshiramiz
            focusRequest?.let { request ->
                audioManager!!.abandonAudioFocusRequest(request)
                // Cleared so the next start() builds a new request.
                focusRequest = null
            }
        } else {
            audioManager!!.abandonAudioFocus(this)
        }

        // Bluetooth SCO kuzatuvini to‘xtatamiz.
        if (bluetoothScoController.audioManager != null) {
            bluetoothScoController.setScoEnabled(false)

            val scoReceiver = bluetoothScoController.scoReceiver
            if (scoReceiver != null) {
                bluetoothScoController.context.unregisterReceiver(scoReceiver)
            }

            val scoHelper = bluetoothScoController.scoHelper
            if (scoHelper != null) {
                bluetoothScoController.audioManager?.unregisterAudioDeviceCallback(scoHelper)
            }

            // Har bir resursni null qilamiz.
            bluetoothScoController.audioManager = null
            bluetoothScoController.bluetoothAdapter = null
            bluetoothScoController.scoReceiver = null
            bluetoothScoController.scoHelper = null
            bluetoothScoController.handler = null
        }

        // BroadcastReceiver ro‘yxatdan chiqariladi.
        context.unregisterReceiver(headsetPlugReceiver)


        // Audio rejimi va qurilmaviy holatni tiklab yuboramiz.
        if (this.audioManager != null && audioManager!!.mode == AudioManager.MODE_IN_COMMUNICATION) {
            if (this.savedAudioMode != null) {
                audioManager!!.mode = this.savedAudioMode!!
            }

            if (this.savedSpeakerphoneOn != null) {
                audioManager!!.isSpeakerphoneOn = this.savedSpeakerphoneOn!!
            }

            if (this.savedMicMute != null) {
                // Mute holatini ham asl holatiga qaytaramiz.
                audioManager!!.isMicrophoneMute = this.savedMicMute!!
            }
        }

        // Ichki holatni reset qilamiz.
        this.savedAudioMode = null
        // Saved values are dropped whether or not they were applied, so they are never restored
        // twice.
        this.savedSpeakerphoneOn = null
        this.savedMicMute = null

        // Devices, selection and focusLost are reset. callState, focusGranted and
        // headsetRoutePending keep their values.
        this.started = false
        this.availableDevices.clear()
        this.selectedDevice = null
        this.focusLost = false
    }

    /**
     * Every loss sets focusLost, so later selectDevice() calls only record the device. Only a
     * transient loss also switches the mode to MODE_NORMAL, 500 ms later on the main looper.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        // Fokus o‘zgarishini logga yozib boramiz.
        // Debug flag yoqilgan bo‘lsa ko‘rinadi.
        if (FileLogger.isEnabled && FileLogger.isDebugEnabled) Log.d(
            AudioDeviceRouter::class.java.getSimpleName() + "-" + System.identityHashCode(this),
            "Audio Focus Change:" + (if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) "AUDIO_FOCUS_LOSS_TRANSIENT" else (if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) "AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK" else (if (focusChange == AudioManager.AUDIOFOCUS_GAIN) "AUDIO_FOCUS_GAIN" else (if (focusChange == AudioManager.AUDIOFOCUS_LOSS) "AUDIO_FOCUS_LOSS" else (if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) "AUDIO_FOCUS_GAIN_TRANSIENT" else (if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE) "AUDIO_FOCUS_GAIN_TRANSIENT_EXCLUSIVE" else (if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) "AUDIO_FOCUS_GAIN_TRANSIENT_MAY_DUCK" else "AUDIO_FOCUS_CHANGE_INVALID")))))))
        )

        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                listener?.onAudioFocusChanged(AudioRouteListener.AudioFocusEvent.AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK)

                // Fokus o‘zgarganini flag bilan ham saqlab qo‘yamiz.
                focusLost = true
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                listener?.onAudioFocusChanged(AudioRouteListener.AudioFocusEvent.AUDIO_FOCUS_LOSS_TRANSIENT)

                // Bizning ilovada fokus yo‘qoldi.
                focusLost = true

                // 500 ms dan keyin asosiy oqimda audio rejimi o‘zgartiriladi.
                audioManager?.let { audioManager ->
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Runs on the main looper whichever thread delivered the focus change.
                        audioManager.mode =
                            AudioManager.MODE_NORMAL
                    }, 500)
                }
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                // Boshqa ilova to‘liq fokusni egalladi.
                listener?.onAudioFocusChanged(AudioRouteListener.AudioFocusEvent.AUDIO_FOCUS_LOSS)
                focusLost = true
            }

            AudioManager.AUDIOFOCUS_GAIN -> {
                listener?.onAudioFocusChanged(AudioRouteListener.AudioFocusEvent.AUDIO_FOCUS_GAIN)
                focusLost = false
                // Qo‘ng‘iroq holatini IDLE ga qaytaramiz.
                setCallState(
                    AudioRouteListener.CallState.CALL_STATE_IDLE
                )
                // A delayed grant arrives here, so focusGranted first becomes true at this point.
                if (!focusGranted) {
                    focusGranted = true
                }
                // Nothing is reapplied while AUDIO_OFF is selected. A null selection passes this
                // check, and selectDevice(null) then only clears headsetRoutePending.
                if (!isDeviceSelected()) {
                    return
                }
                // Tanlangan qurilmani qayta qo‘llaymiz.
                val device = this.selectedDevice
                // Cleared first because selectDevice() returns early for the device already
                // selected.
                this.selectedDevice = null
                selectDevice(device)
            }
        }
    }


    fun addAvailableDevice(device: AudioDevice): Boolean {
        return this.availableDevices.add(device)
    }

    /**
     * Returns false when the device was not listed; WiredHeadsetHandler uses this to ignore an
     * unplug for a headset it never had.
     */
    fun removeAvailableDevice(device: AudioDevice): Boolean {
        return this.availableDevices.remove(device)
    }

    // AUDIO_OFF tanlanmagan bo‘lsa true.
    fun isDeviceSelected(): Boolean = selectedDevice != AudioDevice.AUDIO_OFF

    /**
     * Nothing is reported while no device is selected.
     */
    fun notifyDeviceSelected() {
        this.selectedDevice?.let { device ->
            this.listener?.onDeviceSelected(device)
        }
    }

    /**
     * Writes only on a change, so repeated selections leave the system setting untouched.
     */
    fun setSpeakerOn(enabled: Boolean) {
        audioManager?.let { audioManager ->
            if (audioManager.isSpeakerphoneOn != enabled) {
                audioManager.isSpeakerphoneOn = enabled
            }
        }
    }
}

/** Hands the SCO receiver's broadcasts (the action, and whether it is on) to the SCO manager. */
class BluetoothStateHandler(private val manager: BluetoothScoManager) : (String, Boolean) -> Unit {
    override fun invoke(action: String, isOn: Boolean) = manager.handleStateChange(action, isOn)
}

/**
 * The SCO manager's device callback: a Bluetooth SCO device that is added names the headset, and
 * its coming and going is the SCO audio state.
 */
fun ScoAudioDeviceCallback(manager: BluetoothScoManager) = ScoDeviceCallback { deviceName, added ->
    if (added) {
        manager.connectedDeviceName = deviceName
    }
    manager.handleStateChange(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED, added)
}
