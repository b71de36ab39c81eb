package unnamed

import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

inline fun RemotePresentationHomeActivity.quitAudience() {
    launch {
        // Leave only once screen sharing is no longer active
        remotePublisherViewModel.screenShareState.first { it !is ScreenShareState.ScreenShareActive }
        // Runs once, on the first non-active state; later state changes are ignored.
        transferAudience("forceQuit", true)
    }
}
