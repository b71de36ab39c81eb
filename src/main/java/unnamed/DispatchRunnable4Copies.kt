package unnamed

/**
 * The kind of DispatchRunnable4 that only the left-out DrmEventListener (a copy of ExoPlayer's DRM
 * event dispatcher) constructs: its keys-loaded delivery. Left out of the build (README).
 */
class DispatchRunnable4Copies(
    val receiver: Any?,
    val argument: Any?,
    val caseId: Int,
) : Runnable {

    override fun run() {
        when (caseId) {
            6 -> {
                val dispatcher = receiver as DrmEventListener.EventDispatcher
                (argument as DrmEventListener).onDrmKeysLoaded(dispatcher.windowIndex, dispatcher.mediaPeriodId)
            }
        }
    }
}
