/*
 * Holds immersive-mode flags for a session screen and signals bar visibility through
 * hideBarsEvents. A tap emits true at once on viewModelScope, while hideTopAndBottomBarsAfterDelay
 * emits false five seconds after it is called.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SessionImmersiveModeViewModel(
    private val sessionStarted: ValueHolder<Boolean?>,
    private val isSessionBusy: Flow<Boolean>?,
    private val isMediaAlertShowing: Flow<Boolean>,
) : ViewModel() {

    private val isTopBarShown = MutableStateFlow(false)
    private val isBottomBarShown = MutableStateFlow(false)
    private val isTouchHandled = MutableStateFlow(false)
    val hideBarsEvents = MutableSharedFlow<Boolean>()
    val isScreenVisible = MutableStateFlow(true)
    val isOverlayShown = MutableStateFlow(false)

    /**
     * Runs in the caller's coroutine, so cancelling that coroutine within 5000 ms means no false
     * is emitted.
     */
    suspend fun hideTopAndBottomBarsAfterDelay() {
        delay(5000L)
        // emit suspends until subscribers take false, so it is delivered rather than dropped.
        hideBarsEvents.emit(false)
    }

    fun onUserTappedScreen() {
        // Main.immediate skips a redispatch when the call is already on the main thread.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            hideBarsEvents.emit(true)
        }
    }
}
