/*
 * Applies the latest requested video state through the supplied enable and disable actions, but
 * only while connected. addTask and setConnectedState write to two state flows. The init pipeline
 * debounces requests by one second and combines them with the connection flag. It turns the result
 * into None while disconnected and runs the matching action in the main-dispatcher scope. Enable
 * and ForceEnable both call enableAction.
 */
package unnamed
import unnamed.DebugFlags as Logging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@OptIn(kotlinx.coroutines.FlowPreview::class)
class VideoStateChanger(
    private val enableAction: suspend () -> Unit,
    private val disableAction: suspend () -> Unit,
    private val tag: String
) {
    enum class VideoState {
        None, Enable, ForceEnable, Disable
    }

    /**
     * The actions run in this scope on Dispatchers.Main. Its Job belongs to this object.
     */
    val scope = CoroutineScope(Dispatchers.Main + Job())
    val state: MutableStateFlow<VideoState> = MutableStateFlow(VideoState.None)
    private val connected: MutableStateFlow<Boolean> = MutableStateFlow(false)


    init {
        // Only state is debounced, and connection changes pass straight through. For example,
        // Enable followed by Disable 200 ms later results in only disableAction running.
        state.debounce(1000).combine(connected) { state, isConnected ->
            logDebug(this) {
                "$tag: combine() called with: state = [$state], isConnected = [$isConnected]"
            }
            if (isConnected) {
                state
            } else {
                // None runs no action. When the connection comes back, combine re-emits the held
                // state, so its action runs again.
                VideoState.None
            }
        }.flowOn(Dispatchers.Default)
            .onEach {
                logDebug(this) { "$tag: doTask() called with: state = [$it]" }
                when (it) {
                    VideoState.None -> {
                    }
                    VideoState.Enable -> {
                        enableAction.invoke()
                    }
                    VideoState.ForceEnable -> {
                        enableAction.invoke()
                    }
                    VideoState.Disable -> {
                        disableAction.invoke()
                    }
                }
            }.launchIn(scope)
    }


    fun addTask(state: VideoState) {
        logDebug(this) { "$tag: addTask() called with: state = [$state], previous state: ${this.state.value}, connected: ${connected.value}" }

        // StateFlow ignores a value equal to the current one, so repeating the same state does not
        // run its action again.
        this.state.value = state
    }

    fun setConnectedState(isConnected: Boolean) {
        logDebug(this) { "$tag: setConnectedState() called with: isConnected = [$isConnected]" }
        connected.value = isConnected
    }
}

// Debug-only logging; any failure while logging is ignored.
private inline fun logDebug(owner: Any, message: () -> String) {
    if (Logging.isEnabled) {
        try {
            AppGlobals.analytics.log(
                owner.javaClass.simpleName + ":" + System.identityHashCode(owner),
                message()
            )
        } catch (e: Exception) {
        }
    }
}
