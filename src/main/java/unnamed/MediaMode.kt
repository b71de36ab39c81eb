package unnamed

/**
 * How a conference negotiates its media: one stream per track kind (PLAN_B) or one transceiver
 * per track, told to the media server as a track list (UNIFIED_PLAN).
 */
enum class MediaMode {
    PLAN_B,
    UNIFIED_PLAN,
}

object MediaModes {
    /** The mode's ordinal, or -1 without a mode. */
    @JvmStatic
    fun ordinalOf(mode: MediaMode?): Int = mode?.ordinal ?: -1
}
