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
 * Runs one of several small deferred actions, selected by [caseId], on [receiver] and [argument].
 */
class DispatchRunnable4(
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
            6 -> {
                val dispatcher = receiver as DrmEventListener.EventDispatcher
                (argument as DrmEventListener).onDrmKeysLoaded(dispatcher.dispatchKeysLoaded, dispatcher.mediaPeriodId)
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
            11 -> {
                val binding = receiver as JoinScreenBinding
                val activity = argument as JoinScreenActivity
                val location = IntArray(2)
                binding.appBar.getLocationInWindow(location)
                // Index 1 is the y position in the window; the same array is reused for the later
                // lookups.
                val appBarTop = location[1]
                val appBarHeight = activity.getUsableHeight(binding.appBar.height + appBarTop)
                val layoutParams = binding.appBarBackground.layoutParams
                layoutParams.height = appBarHeight
                binding.appBarBackground.layoutParams = layoutParams
                binding.contentContainer.setBackgroundColor(0)
                // 0 is View.VISIBLE.
                binding.appBarBackground.visibility = 0
                binding.headerImage.getLocationInWindow(location)
                val imageTop = location[1]
                val imageBottom = binding.headerImage.height + imageTop
                binding.cardView.getLocationInWindow(location)
                val cardTop = location[1]
                // Only runs when the card's top lies above the header image's bottom, meaning they
                // overlap.
                if (cardTop < imageBottom) {
                    binding.viewModel!!.headerVisible.set(false)
                    // E.g. appBarHeight 200 and logo height 40 give a required top of 200 - 80 =
                    // 120; a cardTop of 150 then gives a translation of 30.
                    val cardViewRequiredTop = appBarHeight - (appBarHeight - binding.logoView.height) / 2
                    val cardViewTranslationY = cardTop - cardViewRequiredTop
                    if (DebugFlags.isDebug) {
                        try {
                            AppGlobals.analytics.logDebug(
                                binding.javaClass.simpleName + ":" + System.identityHashCode(binding),
                                "onKeyboardVisible image overlaps cardViewRequiredTop: " + cardViewRequiredTop +
                                        ", cardViewTranslationY: " + cardViewTranslationY
                            )
                        } catch (exception: Exception) {
                            // Debug logging failures are ignored
                        }
                    }
                    // Only a positive translation changes anything, and it reduces the scroll
                    // view's top margin by that amount, moving it up.
                    if (cardViewTranslationY > 0) {
                        val view: View = activity.binding.nestedScrollView
                        val params = view.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin += -cardViewTranslationY
                        view.layoutParams = params
                    }
                }
            }
            12 -> {
                val activity = receiver as PresentationHomeActivity
                val pollRuntimeDetail = argument as PollRuntimeDetail
                TaskRunner(activity, pollRuntimeDetail, 8).run()
            }
            13 -> {
                val activity = receiver as PresentationHomeActivity
                val timerText = argument as String
                activity.updateTimerText(timerText)
            }
            else -> VideoSource.b(receiver as VideoSource, argument as VideoFrame)
        }
    }
}
