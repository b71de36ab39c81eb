/*
 * Playback states for audio, where an error state carries the callback used to retry.
 */
package unnamed

sealed class AudioState {

    object Idle : AudioState()
    object Loading : AudioState()
    object Ready : AudioState()
    object Playing : AudioState()
    object Paused : AudioState()
    object Stopped : AudioState()
    data class AudioError(val retryListener: () -> Unit) : AudioState()
    object Completed : AudioState()
}
