/*
 * Queues mute and unmute requests on queuedTask, and each queued pass of applyMuteState puts an
 * outbound audio track into the requested send state. A pass first needs the conference audio
 * settings: without them it waits for the settings callback, caches the result in audioSettings
 * and leaves the work to a pass launched from that callback. With settings cached, a pass fetches
 * the outbound track by transceiver label, replaces the cached audioTrack only when a different
 * instance comes back, and sets the track's active flag on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Class to manage audio track objects.
 */
class AudioTrackOptions(val queuedTask: QueuedTask) {
    /**
     * Stops sending mic data.
     */
    fun mute() {
        // Logging runs only when debug logging is on, and any exception it throws is discarded so
        // the mute logic still runs.
        if (DebugFlags.loggingEnabled) {
            try {
                AppGlobals.analytics.logError(
                    AudioTrackOptions::class.java.simpleName + ":" + System.identityHashCode(this),
                    "mute() called"
                )
            } catch (e: Exception) {
            }
        }

        muted = true
        // Passing false makes the queued pass turn data sending off on the track.
        queuedTask.addTask { applyMuteState(false) }
    }

    /**
     * Starts sending mic data.
     */
    fun unmute() {
        if (DebugFlags.loggingEnabled) {
            try {
                AppGlobals.analytics.logInfo(
                    AudioTrackOptions::class.java.simpleName + ":" + System.identityHashCode(this),
                    "unmute() called"
                )
            } catch (e: Exception) {
            }
        }

        muted = false
        // Passing true makes the queued pass turn data sending on.
        queuedTask.addTask { applyMuteState(true) }
    }

    /**
     * Track currently in use; it is disposed and replaced when makeOutboundTrack returns a
     * different instance.
     */
    private var audioTrack: Writer2? = null
    /**
     * Set by the first settings callback; once it is set, later passes skip the wait below.
     */
    private var audioSettings: AudioConference? = null
    private var muted = false

    /**
     * overrideToState is the desired send state: true sends mic data and false stops it.
     */
    private suspend fun applyMuteState(overrideToState: Boolean) {
        coroutineScope {
            // check for audio settings
            // audio settings must be fetched before proceeding with any other code
            if (audioSettings == null) {
                // Suspends this pass until the settings callback fires. The callback resumes it,
                // stores the settings and launches a fresh pass on Dispatchers.IO with the same
                // overrideToState, so that second pass applies the requested state.
                suspendCancellableCoroutine<Unit> { cancellableContinuation ->

                    AppGlobals.conferenceHolder.config.observeAudioSettings { audioConference ->
                        cancellableContinuation.resume(Unit)

                        if (DebugFlags.loggingEnabled) {
                            try {
                                AppGlobals.analytics.logDebug(
                                    AudioTrackOptions::class.java.simpleName + ":" + System.identityHashCode(
                                        this@AudioTrackOptions
                                    ), "onResult() called with: c = [${audioConference}]"
                                )
                            } catch (e: Exception) {
                            }
                        }

                        audioSettings = audioConference

                        launch(Dispatchers.IO) {
                            applyMuteState(overrideToState)
                        }
                    }

                    cancellableContinuation.invokeOnCancellation {
                        if (DebugFlags.loggingEnabled) {
                            try {
                                AppGlobals.analytics.logDebug(
                                    AudioTrackOptions::class.java.simpleName + ":" + System.identityHashCode(
                                        this@AudioTrackOptions
                                    ), "onCancel() called"
                                )
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                // Returns without touching the track, because the pass launched from the callback
                // does the work.
                return@coroutineScope
            }

            // ignore: executes when session is leaved
            val remote = AppGlobals.remote ?: return@coroutineScope

            remote.makeOutboundTrack(audioSettings!!.audioTransceiver.label.also {
                if (DebugFlags.loggingEnabled) {
                    try {
                        AppGlobals.analytics.logDebug(
                            AudioTrackOptions::class.java.simpleName + ":" + System.identityHashCode(
                                this@AudioTrackOptions
                            ), "applyMuteState() called with: label = $it"
                        )
                    }catch (e: Exception){}
                }
            }).let {
                // Only a new instance is set up. For example, the first pass, with audioTrack
                // null, gets track A, disposes nothing, then labels and starts A. A later pass
                // that gets A again skips straight to setting the active flag.
                if (audioTrack != it) {
                    // dispose orphan track
                    audioTrack?.dispose()

                    // Tags the new track with the id of the current call's focus.
                    it.labels = listOf(AppGlobals.callHolder.service.myCall.focus.id)
                    audioTrack = it

                    // use new track
                    audioTrack?.audioSection?.start()
                }
            }

            val shouldSendData = overrideToState

            audioTrack?.let {
                // setActive runs on the main dispatcher using the track captured here, while
                // mediaState is read from audioTrack when the launched block runs.
                launch(Dispatchers.Main) {
                    if (DebugFlags.loggingEnabled) {
                        try {
                            AppGlobals.analytics.logInfo(AudioTrackOptions::class.java.simpleName + ":" + System.identityHashCode(this@AudioTrackOptions),
                                "mediaState ${(audioTrack?.audioSection as? Reader2)?.mediaState}"
                            )
                        }catch (e: Exception){}
                    }
                    it.setActive(audioTrack?.audioSection?.mediaState,
                        shouldSendData
                    )
                }
            } ?: run {
                if (DebugFlags.loggingEnabled) {
                    try {
                        AppGlobals.analytics.logError(AudioTrackOptions::class.java.simpleName + ":" + System.identityHashCode(this@AudioTrackOptions),
                            "audio track is null"
                        )
                    }catch (e: Exception){}
                }
            }

            if (DebugFlags.loggingEnabled) {
                try {
                    AppGlobals.analytics.logDebug(AudioTrackOptions::class.java.simpleName + ":" + System.identityHashCode(this@AudioTrackOptions),
                        "shouldSendData $shouldSendData"
                    )
                }catch (e: Exception){}
            }
        }
    }
}
