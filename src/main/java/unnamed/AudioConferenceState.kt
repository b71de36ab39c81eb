/*
 * Models the audio conference lifecycle: Idle and Stopped carry nothing, while Initialized,
 * Connected and Error each hold their AudioConference.
 */
package unnamed

sealed class AudioConferenceState {
    object Idle : AudioConferenceState()
    object Stopped : AudioConferenceState()
    data class Initialized(val audioConference: AudioConference) : AudioConferenceState()
    data class Connected(val audioConference: AudioConference) : AudioConferenceState()
    data class Error(val audioConference: AudioConference) : AudioConferenceState()
}
