/*
 * Applies a mic fallback action to the view model, muting or unmuting the mic only when the
 * current mic state allows it, then resets the mic fallback state to None.
 */
package unnamed

class MicFallbackCollectorBody(private val viewModel: RemotePublisherViewModel) {
    suspend operator fun invoke(mediaFallback: MuteAction) {
        // Logging runs only in debug mode, and any exception it throws is swallowed, so the
        // handling below still runs.
        if (DebugFlags.enabled) {
            try {
                val message = "micFallbackState lambda called with: mediaFallback = [$mediaFallback]"
                val logTag = viewModel.javaClass.simpleName + ":" +
                    System.identityHashCode(viewModel)
                AppGlobals.analytics.logError(logTag, message)
            } catch (ignored: Exception) {
            }
        }

        val mediaState = viewModel.publishStates.micState
        when (mediaFallback) {
            MuteAction.MuteMedia -> {
                // Muting acts only on an Active mic with non-null access data; any other state,
                // including one already muted, is left as it is.
                if (mediaState.value is ActiveState.Active) {
                    val data = (mediaState.value as ActiveState).getAccessStateData()
                    if (data != null) {
                        viewModel.muteMic(data)
                    }
                }
            }
            MuteAction.UnmuteMedia -> {
                // Unmuting acts only on a mic in the UserMuted state.
                if (mediaState.value is ActiveState.UserMuted) {
                    val data = (mediaState.value as ActiveState).getAccessStateData()
                    if (data != null) {
                        viewModel.unmuteMic(data)
                    }
                }
            }
            else -> {}
        }
        // Runs for every action, including one that changed nothing.
        viewModel.publishStates.setMicFallbackState(MuteAction.None)
    }
}
