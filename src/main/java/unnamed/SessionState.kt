package unnamed

import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.model.TalkPresenterDetail
import com.zoho.showtime.viewer.model.broadcast.SessionSettings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails

/**
 * The live talk's state that the home screen follows: the running talk, its presenters and
 * settings (kept by TalkDetails and TalkState), and the close of the breakout room the viewer is in.
 */
object SessionState {

    @Suppress("UNCHECKED_CAST")
    val currentTalkFlow: StateFlow<RunningTalk?>
        get() = TalkDetails.getRunningTalkFlow() as StateFlow<RunningTalk?>

    val presenterInfoFlow get() = TalkState.presentersMapFlow

    @Suppress("UNCHECKED_CAST")
    val settingsFlow: MutableStateFlow<SessionSettings?>
        get() = TalkState.talkSettingsFlow as MutableStateFlow<SessionSettings?>

    /** The talk's settings (the questions screen's name for settingsFlow). */
    val flow get() = settingsFlow

    /** Tells the screen of the breakout room the viewer is in that it closed; a later room's screen does not hear it. */
    val breakoutClosedFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun setTalkPresenters(presenters: List<TalkPresenterDetail>) = TalkState.INSTANCE.updatePresenters(presenters)

    fun updateSessionSettings(settings: SessionSettings) = TalkState.updateTalkSettings(settings)

    /** A breakout room's talk ended: the room is closed. */
    fun onChildTalkCompleted() {
        breakoutClosedFlow.tryEmit(true)
    }

    /** The session is left: no room's close stays for a later screen (the flow replays none). */
    fun clear() {
        breakoutClosedFlow.resetReplayCache()
    }
}
