package unnamed

import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import org.webrtc.VideoFrame
import org.webrtc.VideoSource

/**
 * The kinds of DispatchRunnable4 that nothing in the tree constructs, or that only a left-out copy
 * constructs: copies of library lambdas (kotlinx.coroutines' task queue, a serial executor, WebRTC's
 * video source) and app lambdas that no screen posts any more. Left out of the build (README).
 */
class DispatchRunnable4Copies(
    val receiver: Any?,
    val argument: Any?,
    val caseId: Int,
) : Runnable {

    /**
     * Argument order is swapped here: the executor becomes receiver and the command becomes
     * argument, as case 2 expects.
     */
    constructor(command: Runnable, executor: SerialTaskExecutor) : this(executor, command, 2)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each case casts receiver and argument to its own expected types; a mismatched pair for a
        // caseId throws ClassCastException.
        when (caseId) {
            0 -> {
                val dispatcher = receiver as RunnableDispatcher
                val runnable = argument as Runnable
                dispatcher.dispatch(runnable)
            }
            1 -> {
                val database = receiver as SqlLoggingDatabase
                database.queryCallback.notifyQuery()
            }
            2 -> {
                val command = argument as Runnable
                val executor = receiver as SerialTaskExecutor
                // The finally block schedules the next task even when the command throws, so one
                // failing task does not stall the serial executor.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            3 -> {
                val listeners = receiver as List<StateListener>
                val tracker = argument as StateTracker
                for (listener in listeners) {
                    listener.onStateChanged(tracker.currentState)
                }
            }
            4 -> {
                val host = receiver as Host
                val message = argument as HostMessage
                try {
                    host.deliver(message)
                } catch (exception: HostException) {
                    ThrowableLogger.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception)
                    throw RuntimeException(exception)
                }
            }
            5 -> {
                val dispatcher = receiver as AudioEventListener.EventDispatcher
                val exception = argument as Exception
                val listener = dispatcher.listener
                listener.onAudioSinkError(exception)
            }
            7 -> {
                val dispatcher = receiver as VideoEventListener.EventDispatcher
                val decoderName = argument as String
                val listener = dispatcher.listener
                listener.onDecoderReleased(decoderName)
            }
            8 -> {
                val host = receiver as GlSurfaceHost
                val newTexture = argument as SurfaceTexture
                val oldTexture = host.surfaceTexture
                val oldSurface = host.surface
                // Listeners receive the new surface before the old texture and surface are
                // released.
                val surface = Surface(newTexture)
                host.surfaceTexture = newTexture
                host.surface = surface
                for (listener in host.surfaceListeners) {
                    listener.onSurfaceCreated(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            9 -> {
                val set = receiver as DeferredSet
                val provider = argument as ValueProvider
                // Locking on the set makes the null check on resolvedValues and the add atomic for
                // any code synchronizing on the same set; null means not yet resolved, so the
                // provider is queued instead.
                synchronized(set) {
                    val values = set.resolvedValues
                    if (values == null) {
                        set.pendingProviders.add(provider)
                    } else {
                        values.add(provider.get())
                    }
                }
            }
            10 -> {
                val audioManager = receiver as AudioManager
                val observer = argument as PhoneStateObserver
                // Mode 1 is AudioManager.MODE_RINGTONE and 2 is MODE_IN_CALL; any other mode
                // leaves the call state unchanged.
                if (audioManager.mode == 1) {
                    observer.updateCallState(AudioRouteListener.CallState.CALL_STATE_RINGING)
                } else if (audioManager.mode == 2) {
                    observer.updateCallState(AudioRouteListener.CallState.CALL_STATE_OFF_HOOK)
                }
            }
            12 -> {
                val activity = receiver as PresentationHomeActivity
                val pollRuntimeDetail = argument as PollRuntimeDetail
                TaskRunner(activity, pollRuntimeDetail, 8).run()
            }
            else -> VideoSource.b(receiver as VideoSource, argument as VideoFrame)
        }
    }
}
