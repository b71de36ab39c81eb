/*
 * Turns connection status updates into observable UI state for a progress indicator, a message and
 * a retry button. Callers push statuses through updateStatus into a state flow, and a collector
 * started in init and running in viewModelScope maps each status to one of the private
 * view-updating methods while arming or cancelling a main-thread timeout. What the retry button
 * does depends on which retry state was shown last: after Disconnected or Failed it emits on
 * statusFlow, and after AudioError it calls the listener carried by that status. Retry signals
 * reach whoever collects statusFlow through a rendezvous channel.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

class ConnectionStatusViewModel : ViewModel() {
    @JvmField val showProgress = ObservableBoolean()
    @JvmField val statusMessage = ObservableInt(R.id.no_id)
    @JvmField val showRetryButton = ObservableBoolean()
    /**
     * A state flow skips a value equal to its current one, so repeating a status does not rerun
     * the handler; a second equal Connecting, for example, does not restart the timeout.
     */
    private val statusState = MutableStateFlow<ZConfStatus>(ZConfStatus.Idle)
    /**
     * Holds the listener from the latest AudioError; the handler clears it on every new status, so
     * it is only invoked while AudioError is current.
     */
    private var onRetryClicked: (() -> Unit)? = null
    /**
     * Chooses the branch in onRetryClicked: true after showZConfRetry, false after
     * showAudioErrorRetry, and left unchanged by every other status.
     */
    private var isRetryPending = false
    /**
     * Default capacity is rendezvous, so send suspends until a statusFlow collector receives, and
     * receiveAsFlow hands each signal to a single collector.
     */
    private val statusChannel = Channel<Unit>()
    val statusFlow = statusChannel.receiveAsFlow()

    init {
        // The timeout only changes the UI and never writes statusState, so the state stays
        // Connecting after it fires.
        val onZconfStatusTimeOut = Runnable { onZConfReconnecting() }
        val mainLooperHandler = Handler(Looper.getMainLooper())
        statusState
            .onEach {
                // Cancelling first on every status means the timer fires only if Connecting stays
                // the latest status for the whole delay.
                mainLooperHandler.removeCallbacks(onZconfStatusTimeOut)
                if (LogConfig.isLoggingEnabled) {
                    try {
                        AppGlobals.analytics.debug(
                            "${javaClass.simpleName}:${System.identityHashCode(this)}",
                            "connectionStatus called with: status = [$it]"
                        )
                    } catch (e: Exception) {
                        // Logging failures are ignored.
                    }
                }
                onRetryClicked = null
                when (it) {
                    is ZConfStatus.AudioError -> showAudioErrorRetry(it.retryClickListener)
                    // Connected and Idle only hide progress; the message and retry button keep
                    // whatever the previous status set.
                    ZConfStatus.Connected -> hideZConfRetryProgress()
                    ZConfStatus.Connecting -> {
                        // postDelayed counts milliseconds, so if nothing else arrives within 20000
                        // ms (20 s) the UI switches to the reconnecting message.
                        mainLooperHandler.postDelayed(onZconfStatusTimeOut, 20000)
                        onZConfConnecting()
                    }
                    ZConfStatus.Disconnected, ZConfStatus.Failed -> showZConfRetry()
                    // The current UI is kept, but the retry listener has already been cleared
                    // above, so a retry after NoChange runs nothing on the AudioError path.
                    ZConfStatus.NoChange -> {
                    }
                    ZConfStatus.Idle -> hideZConfRetryProgress()
                    ZConfStatus.Reconnecting -> onZConfReconnecting()
                }
            }.launchIn(viewModelScope)
    }

    private fun showZConfRetry() {
        if (LogConfig.isLoggingEnabled) {
            try {
                AppGlobals.analytics.error(
                    "${javaClass.simpleName}:${System.identityHashCode(this)}",
                    "showZConfRetry() called"
                )
            } catch (e: Exception) {
                // Logging failures are ignored.
            }
        }
        showProgress.set(true)
        statusMessage.set(R.string.opentok_disconnected_retry)
        showRetryButton.set(true)
        // Makes a later tap emit on statusFlow instead of calling a listener.
        isRetryPending = true
    }

    private fun showAudioErrorRetry(
        retryClickListener: (() -> Unit)?,
    ) {
        if (LogConfig.isLoggingEnabled) {
            try {
                AppGlobals.analytics.verbose(
                    "${javaClass.simpleName}:${System.identityHashCode(this)}",
                    "PresentationHomeActivity AudioError"
                )
            } catch (e: Exception) {
                // Logging failures are ignored.
            }
        }
        if (LogConfig.isLoggingEnabled) {
            try {
                AppGlobals.analytics.error(
                    "${javaClass.simpleName}:${System.identityHashCode(this)}",
                    "showAudioErrorRetry() called with: retryClickListener = [$retryClickListener]"
                )
            } catch (e: Exception) {
                // Logging failures are ignored.
            }
        }
        showProgress.set(true)
        statusMessage.set(R.string.opentok_publishing_failed)
        showRetryButton.set(true)
        // The listener may be null, in which case a retry tap only hides progress.
        isRetryPending = false
        onRetryClicked = retryClickListener
    }

    private fun onZConfConnecting() {
        if (LogConfig.isLoggingEnabled) {
            try {
                AppGlobals.analytics.info(
                    "${javaClass.simpleName}:${System.identityHashCode(this)}",
                    "onZConfConnecting() called"
                )
            } catch (e: Exception) {
                // Logging failures are ignored.
            }
        }
        showProgress.set(true)
        statusMessage.set(R.string.opentok_session_connecting_audio_video)
        showRetryButton.set(false)
    }

    fun onZConfReconnecting() {
        if (LogConfig.isLoggingEnabled) {
            try {
                AppGlobals.analytics.info(
                    "${javaClass.simpleName}:${System.identityHashCode(this)}",
                    "onZConfReconnecting() called"
                )
            } catch (e: Exception) {
                // Logging failures are ignored.
            }
        }
        showProgress.set(true)
        statusMessage.set(R.string.opentok_reconnecting)
        showRetryButton.set(false)
    }

    private fun hideZConfRetryProgress() {
        showProgress.set(false)
    }

    /**
     * Offline taps only show a toast and change no state; online taps hide progress first, then
     * signal or call the listener.
     */
    fun onRetryClicked() {
        if (ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
            hideZConfRetryProgress()
            if (isRetryPending) {
                // Launched so the non-suspending click handler can wait for the rendezvous send to
                // be received.
                viewModelScope.launch {
                    statusChannel.send(Unit)
                }
            } else {
                onRetryClicked?.invoke()
            }
        } else {
            ToastUtils.makeText(
                AppGlobals.appContext,
                R.string.opentok_internet_offline,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Handled asynchronously by the collector started in init, not inside this call.
     */
    fun updateStatus(status: ZConfStatus) {
        statusState.value = status
    }
}
