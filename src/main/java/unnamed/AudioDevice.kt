package unnamed

/**
 * The audio routes of a conference. The device list is shown by ascending priority, in the order
 * that the router prefers them: a Bluetooth headset, then a wired one, the earpiece, the speaker,
 * and audio off last.
 */
enum class AudioDevice(val priority: Int) {
    BLUETOOTH_HEADSET(0),
    WIRED_HEADSET(1),
    EARPIECE(2),
    SPEAKER(3),
    AUDIO_OFF(4);

    /** The name of the connected device, where one is known (a Bluetooth headset's). */
    var deviceName: String? = null
}
