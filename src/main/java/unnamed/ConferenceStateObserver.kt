/*
 * Reacts to each conference state emission by logging it, notifying the session listener on the
 * main thread, and then taking the next lifecycle step. Idle starts a join. Failed checks the
 * shared retry policy, then either releases resources and rejoins once media has closed, or moves
 * to Closing. Closing quits the user, releases resources and arms a 30-second fallback that forces
 * Idle. The retry policy's remaining attempts and last retry time are changed here, so they carry
 * over from one failure to the next.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements a suspending function type, so it can be passed wherever a (ConferenceState) -> Unit
 * handler is expected. It keeps no state of its own and acts only through the conference object it
 * is given.
 */
class ConferenceStateObserver(
    private val zohoConferenceImpl: ZohoConferenceImpl,
) : suspend (ConferenceState) -> Unit {
    override suspend operator fun invoke(value: ConferenceState) {
        zohoConferenceImpl.logDebug { "conferenceStateFlow emitted with newState=$value" }
        // The listener runs on the main thread, and this handler suspends until the listener
        // returns, so the listener is always notified before the state's own actions run.
        withContext(Dispatchers.Main) {
            zohoConferenceImpl.sessionListener.onConferenceStateChanged(value)
        }
        when (value) {
            ConferenceState.Idle -> {
                // The join is launched rather than awaited, so this handler returns at once. It
                // passes false here, whereas the retry path below passes true.
                zohoConferenceImpl.scope.launch {
                    zohoConferenceImpl.joinSession(false)
                }
            }
            ConferenceState.Connecting -> {
            }
            ConferenceState.Connected -> {
            }
            is ConferenceState.Failed -> {
                val retryPolicy = zohoConferenceImpl.retryPolicy
                val retryPolicyTag =
                    "${RetryPolicy::class.java.simpleName}-${System.identityHashCode(retryPolicy)}"
                // Retry starts as allowed, and only the branch with no attempts left and the time
                // limit not yet passed turns it off.
                var autoRetry = true

                // A retry is allowed while attempts remain, or once the retry time limit has passed since the last one.
                if (retryPolicy.remainingAttempts > 0) {
                    // With maxAttempts 3, the first failure drops remaining from 3 to 2 and logs
                    // Attempt-1.
                    retryPolicy.remainingAttempts--
                    if (LogConfig.isLoggingEnabled && LogConfig.isDebugLoggingEnabled) {
                        Log.d(
                            retryPolicyTag,
                            "${retryPolicy.name} :: autoRetryAllowed (Attempt-${retryPolicy.maxAttempts - retryPolicy.remainingAttempts}) :: true"
                        )
                    }
                } else {
                    var now = SystemClock.elapsedRealtime()
                    // now also serves as a flag, where -1 marks a denied retry. With
                    // retryTimeLimit 10000 and lastRetryTime 5000, a now of 12000 gives a gap of
                    // 7000 and is denied. A now of 16000 gives 11000, is allowed, and becomes the
                    // new lastRetryTime.
                    if (now - retryPolicy.lastRetryTime <= retryPolicy.retryTimeLimit) {
                        now = -1L
                    }
                    if (now > -1L) {
                        retryPolicy.lastRetryTime = now
                        if (LogConfig.isLoggingEnabled && LogConfig.isDebugLoggingEnabled) {
                            Log.d(
                                retryPolicyTag,
                                "${retryPolicy.name} :: autoRetryAllowed (RetryTimeLimitExceeded) :: true"
                            )
                        }
                    } else {
                        // Remaining is 0 here, so with maxAttempts 3 the log reads Attempt-4.
                        if (LogConfig.isLoggingEnabled && LogConfig.isDebugLoggingEnabled) {
                            Log.d(
                                retryPolicyTag,
                                "${retryPolicy.name} :: autoRetryAllowed (Attempt-${retryPolicy.maxAttempts - retryPolicy.remainingAttempts + 1}) :: false"
                            )
                        }
                        autoRetry = false
                    }
                }

                when {
                    autoRetry -> {
                        // Resources are released first. The collector below skips false values and
                        // takes only the first true, so joinSession(true) runs at most once for
                        // this failure.
                        zohoConferenceImpl.releaseResources()

                        // Rejoin once the media has been closed.
                        zohoConferenceImpl.mediaClosedFlow
                            .filter { it }
                            .take(1)
                            .onEach { zohoConferenceImpl.joinSession(true) }
                            .distinctUntilChanged()
                            .launchIn(zohoConferenceImpl.scope)
                    }

                    else -> {
                        // With no retry allowed, the conference moves to Closing instead of
                        // rejoining.
                        zohoConferenceImpl.setConferenceState(ConferenceState.Closing)
                    }
                }
            }
            ConferenceState.Closing -> {
                // This fallback is not cancelled in this handler. After 30 s it logs the error,
                // closes the media handler if media is still open and the handler is a
                // DefaultMediaHandler, and then sets Idle, unless the scope is cancelled first.
                zohoConferenceImpl.scope.launch {
                    delay(30000L)

                    if (LogConfig.isLoggingEnabled) {
                        Log.e(
                            "${zohoConferenceImpl.javaClass.simpleName}-${System.identityHashCode(zohoConferenceImpl)}",
                            "Conference is not closed within the specified time of 30000 ms."
                        )
                    }
                    if (zohoConferenceImpl.mediaClosedFlow.value.not()) {
                        (zohoConferenceImpl.mediaHandler as? DefaultMediaHandler)?.close(true)
                    }
                    zohoConferenceImpl.setConferenceState(ConferenceState.Idle)
                }

                // The callback sets userDeletedFlow to true when quitUser invokes it.
                zohoConferenceImpl.quitUser {
                    zohoConferenceImpl.userDeletedFlow.value = true
                }

                zohoConferenceImpl.releaseResources()
            }

            // Error, like Connecting and Connected, gets only the listener notification above.
            ConferenceState.Error -> {
            }
        }
    }
}
