/*
 * Holds one conference's shared, observable state: a ConfState subject that moves from Initial
 * through Connecting to Available, a session connection flow, video view and pending video
 * holders, and a finished flag. initStates puts the connection, pending video and video view
 * holders back to empty, but leaves state and confFinished as they are. finishConf raises the
 * finished flag and stops Pex unless the caller asks to keep it.
 */
package unnamed

import android.view.View
import com.zoho.showtime.viewer.conf.ConfUserJson
import kotlinx.coroutines.flow.MutableStateFlow

class ConfStates {
    enum class SessionState {
        NONE,
        SESSION_CONNECTED,
        SESSION_CONNECTING,
        SESSION_RECONNECTING,
        SESSION_DISCONNECTED,
        SESSION_ERROR,
        SESSION_INCONSISTENT_STATE;

        /**
         * Only SESSION_CONNECTED counts; connecting and reconnecting both return false.
         */
        fun isConnected(): Boolean {
            return this == SESSION_CONNECTED
        }
    }

    sealed class ConfState {
        object Initial : ConfState()

        data class Connecting(val confUserJson: ConfUserJson) : ConfState()
        data class Available(
            val confUserJson: ConfUserJson, val videoView: View,
            val width: Int, val height: Int
        ) : ConfState()

        /**
         * Declared on the sealed base, so reading label before it is assigned throws; Initial is a
         * single object, so its label is shared by every use.
         */
        lateinit var label: String
    }

    val state: ValueSubject<ConfState> = ValueSubject.create(ConfState.Initial)

    val connectionState = MutableStateFlow(SessionState.NONE)

    val videoViewsFlow: MutableStateFlow<OptionalValue<Any>> =
        MutableStateFlow(OptionalValue.empty())
    val pendingVideos: ValueSubject<OptionalValue<PendingVideo>> =
        ValueSubject.create(OptionalValue.empty())


    var confFinished: ValueSubject<Boolean> = ValueSubject.create(false)

    fun finishConf(keepPex: Boolean) {
        if (DebugFlags.isEnabled)
            try {
                AppGlobals.analytics.logInfo(
                    ConfStates::class.java.simpleName + ":" + System.identityHashCode(this),
                    "finishConf :: set to true"
                )
            } catch (exception: Exception) {
            }
        // The flag is raised first, so observers see the conference finished whether or not Pex is
        // then stopped.
        confFinished.onNext(true)
        if (!keepPex)
            PexManager.controller.stopPex()
    }

    fun initStates() {
        if (DebugFlags.isEnabled)
            try {
                AppGlobals.analytics.logVerbose(
                    ConfStates::class.java.simpleName + ":" + System.identityHashCode(this),
                    "ConfStates init called"
                )
            } catch (exception: Exception) {
            }
        connectionState.value = SessionState.NONE
        pendingVideos.onNext(OptionalValue.empty())
        videoViewsFlow.value = OptionalValue.empty()
    }
}
