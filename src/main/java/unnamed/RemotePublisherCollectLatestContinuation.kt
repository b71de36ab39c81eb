/*
 * Copies each call state into the speaker and tone-mute flows; collectLatest drops work for an
 * older value when a newer one arrives.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun RemotePublisherViewModel.collectMutedStates(flow: Flow<*>) {
    flow.collectLatest { value ->
        val callState = value as CallState
        // A null speaker value counts as on.
        isSpeakerOnFlow.value = callState.getSpeakerOn() ?: true
        isToneMutedFlow.value = callState.isToneMuted()
    }
}
