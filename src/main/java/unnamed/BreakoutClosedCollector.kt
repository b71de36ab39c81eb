package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest

internal suspend fun Flow<Boolean>.breakoutClosedCollector(activity: PresentationHomeActivity) {
    // A newer value cancels a still-running handler. False values do nothing.
    collectLatest {
        if (it) {
            activity.showBreakoutClosedAlert()
        }
    }
}

/**
 * The block PresentationHomeActivity launches: it collects the breakout-closed flow into
 * breakoutClosedCollector. The continuation argument is unused (callers pass null).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun BreakoutClosedCollector(
    flow: Flow<Boolean>,
    continuation: Continuation<*>?,
    activity: PresentationHomeActivity
): suspend CoroutineScope.() -> Unit = { flow.breakoutClosedCollector(activity) }
