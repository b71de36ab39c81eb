package unnamed

import android.content.ComponentCallbacks
import android.content.res.Configuration

/**
 * Follows a screen publisher's display: when the screen turns, the capture takes the display's
 * new size.
 */
class ConfigurationCallbacks(private val publisher: VideoRoomPublisher) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        val metrics = publisher.mediator.context.resources.displayMetrics
        publisher.onDisplaySizeChanged(metrics.widthPixels, metrics.heightPixels)
    }

    override fun onLowMemory() {
        DebugLogger.log(publisher) { "onLowMemory" }
    }
}
