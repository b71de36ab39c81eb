/*
 * Applies a camera fallback action to the view model, disabling or enabling video only when the
 * current camera state allows it, then resets the camera fallback state to None.
 */
package unnamed

class CameraFallbackCollectorBody(private val viewModel: RemotePublisherViewModel) {
    suspend operator fun invoke(mediaFallback: MuteAction) {
        // Logging runs only in debug mode, and any exception it throws is swallowed, so the
        // handling below still runs.
        if (DebugFlags.enabled) {
            try {
                val message = "cameraFallbackState lambda called with: mediaFallback = [$mediaFallback]"
                val logTag = viewModel.javaClass.simpleName + ":" +
                    System.identityHashCode(viewModel)
                AppGlobals.analytics.logError(logTag, message)
            } catch (ignored: Exception) {
            }
        }

        val mediaState = viewModel.publishStates.cameraState
        when (mediaFallback) {
            MuteAction.MuteMedia -> {
                // Muting acts only on an Active camera with non-null access data; any other state,
                // including one already muted, is left as it is.
                if (mediaState.value is ActiveState.Active) {
                    val data = (mediaState.value as ActiveState).getAccessStateData()
                    if (data != null) {
                        viewModel.disableVideo(data)
                    }
                }
            }
            MuteAction.UnmuteMedia -> {
                // Unmuting acts only on a camera in the UserMuted state.
                if (mediaState.value is ActiveState.UserMuted) {
                    val data = (mediaState.value as ActiveState).getAccessStateData()
                    if (data != null) {
                        viewModel.enableVideo(data)
                    }
                }
            }
            else -> {}
        }
        // Runs for every action, including one that changed nothing.
        viewModel.publishStates.setCameraFallbackState(MuteAction.None)
    }
}
