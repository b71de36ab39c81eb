package unnamed

import androidx.lifecycle.lifecycleScope
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlinx.coroutines.launch

/** A breakout room was opened for the viewer: they join it. */
class BreakoutEventHandler(private val activity: PresentationHomeActivity) : (Boolean) -> Unit {
    override fun invoke(opened: Boolean) {
        if (opened) {
            activity.lifecycleScope.launch { activity.joinNewBreakoutRoom() }
        }
    }
}
