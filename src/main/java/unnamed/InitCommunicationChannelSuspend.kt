/*
 * Starts a conference only while its scope is alive. It stores the connection type and listener,
 * launches state observation in that scope, moves to Connecting and then initializes.
 */
package unnamed

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive

internal suspend fun ConferenceImpl.initCommunicationChannelSuspend(
    connectionType: ConnectionType,
    communicationChannelListener: (SessionListener) -> Unit
) {

    // A cancelled scope could not run the collector, so reuse after destruction fails at once.
    if (scope.isActive.not()) {
        throw IllegalStateException("ZohoConference is destroyed already and cannot be reused again.")
    } else {
        this.transportType=connectionType
        this.communicationChannelListener = communicationChannelListener
        conferenceStateFlow.onEach {
            onStateChanged(it)
        }.launchIn(scope)
        setConferenceState(ConnectionState.Connecting)
        initialize()
    }
}
