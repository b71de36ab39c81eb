/*
 * Watches the talk-settings flow for the screenshare-to-all flag and drives the publisher's
 * screenshare state from it. The init block turns the settings flow into a Boolean flow through a
 * private Flow whose collector drops null settings and null flags, then launches collection in the
 * given scope. When screenshare is already presenting, starting or active, a true value is only
 * logged and tracked. Otherwise a true value pushes a presenter-requested ScreenShare request into
 * the state holder. A false value resets the state to Inactive only once a true has been seen.
 */
package unnamed

import com.zoho.showtime.viewer.model.broadcast.SessionSettings
import com.zoho.showtime.viewer.model.broadcast.access.AccessRequest
import com.zoho.showtime.viewer.remote.session.models.AccessStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.TalkState as TalkSettingsStore

class ScreenShareToAllHandler(
    scope: CoroutineScope,
    private val publishStates: DeviceStateHolder,
    private val analytics: Analytics,
    private val talkId: String,
    private val sessionId: String
) {
    /**
     * Set by the first true flag and never cleared here, so after that every false value resets
     * the state to Inactive; it stays readable from outside.
     */
    var screenShareToAllActive = false

    init {
        // Collection lasts as long as the passed scope; cancelling that scope stops it.
        TalkSettingsStore.talkSettingsFlow
            .toScreenShareSettingFlow()
            .onEach { isScreenShareToAllActive ->
                val currentState = publishStates.exposedScreenShareState.value
                // Checks the holder's exposed state as it is when each value arrives, not a
                // snapshot taken in init.
                if (isScreenShareToAllActive) {
                    // Check the states that represent screenshare is active or about to be
                    if (currentState is ScreenShareState.Presenting ||
                        currentState is ScreenShareState.Starting ||
                        currentState is ScreenShareState.ScreenShareActive
                    ) {
                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logError(
                                    this@ScreenShareToAllHandler.javaClass.simpleName + ":" +
                                        System.identityHashCode(this@ScreenShareToAllHandler),
                                    "Screenshare to all sent by trainer when screenshare is already active, ignoring.."
                                )
                            } catch (ignored: Exception) {
                            }
                        }
                        analytics.trackEvent("UnmuteAll-EnabledWhileMicActive", null)
                    } else {
                        if (DebugFlags.enabled) {
                            try {
                                AppGlobals.analytics.logDebug(
                                    this@ScreenShareToAllHandler.javaClass.simpleName + ":" +
                                        System.identityHashCode(this@ScreenShareToAllHandler),
                                    "Screenshare to all sent by trainer, requesting attendee to speak.."
                                )
                            } catch (ignored: Exception) {
                            }
                        }
                        analytics.trackEvent("UnmuteAll-EnabledWhileMicInactive", null)
                        // Builds a request with empty member and request ids, no recipient and an
                        // empty extra list, marked as coming from the presenter, for this talk and
                        // session.
                        publishStates.updateScreenShareState(
                            ScreenShareState.Requested(
                                AccessStateData(
                                    AccessRequest(
                                        requestedMemberId = "",
                                        requestedBy = AccessRequest.RequestedBy.Presenter,
                                        id = "",
                                        requestType = AccessRequest.RequestType.ScreenShare,
                                        sessionId = sessionId,
                                        talkId = talkId,
                                        requestedTo = null
                                    ),
                                    emptyList()
                                )
                            )
                        )
                    }

                    // Marked active in both branches, including the one where the flag was
                    // ignored.
                    screenShareToAllActive = true
                } else if (screenShareToAllActive) {
                    publishStates.updateScreenShareState(ScreenShareState.Inactive)
                }
            }.launchIn(scope)
    }

    private class ScreenShareSettingFlow(private val upstream: Flow<SessionSettings?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(SessionSettingsCollector(collector))
        }

        private class SessionSettingsCollector(private val downstream: FlowCollector<Boolean>) :
            FlowCollector<SessionSettings?> {
            override suspend fun emit(settings: SessionSettings?) {
                // A null settings object or a null flag emits nothing, so only explicit true or
                // false values reach the handler.
                settings?.enableScreenShareToAll?.let {
                    downstream.emit(it)
                }
            }
        }
    }

    private fun Flow<SessionSettings?>.toScreenShareSettingFlow(): Flow<Boolean> = ScreenShareSettingFlow(this)
}
