package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun Flow<Boolean>.breakoutClosedCollector(activity: PresentationHomeActivity) {
    // A newer value cancels a still-running handler. False values do nothing.
    collectLatest {
        if (it) {
            activity.handleBreakoutClosed()
        }
    }
}
