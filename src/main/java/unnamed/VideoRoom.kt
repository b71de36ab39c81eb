package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The video room of a media channel, made by its VideoConference: the plugin handles of the room's
 * publishers and subscribers by handle id, whose audio it mutes and unmutes together.
 */
class VideoRoom(
    val mediaChannelMediator: MediaChannel,
    val coroutineScope: CoroutineScope,
) {
    val plugins = mutableMapOf<Long, PluginHandle>()

    /** True while the room's audio is muted; its plugins follow it. */
    @Volatile
    var audioMuted = false

    val isAudioEnabled: Boolean
        get() = !audioMuted

    fun setAudioEnabled(isEnabled: Boolean, onDone: (() -> Unit)? = null) {
        coroutineScope.launch { SetAudioEnabledCoroutine2(this@VideoRoom, !isEnabled, onDone)(this) }
    }
}
