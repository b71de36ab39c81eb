package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The conference as the remote home screen follows it: the session's connection state, an audio
 * error with its retry action, the top bar's media state and the attendee's access request.
 */
class SessionViewModel : ViewModel() {
    val confState = MutableStateFlow(ConfStates.SessionState.NONE)
    val audioError = MutableStateFlow(OptionalValue.empty<() -> Unit>())
    val mediaState = MutableStateFlow(OptionalValue.empty<PublisherTopBarState>())
    @JvmField
    val accessState = MutableStateFlow<AccessRequestState>(AccessRequestState.Closed)
}
