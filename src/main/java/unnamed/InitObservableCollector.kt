/*
 * Collects pairs of running talk and join request status with collectLatest, so each new pair
 * cancels the unfinished handling of the previous one before RunningTalkCollector processes it.
 */
package unnamed

import com.zoho.showtime.viewer.model.RunningTalk
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun InitObservableCollector(
    flow: Flow<Pair<RunningTalk, JoinRequestStatus>>,
    activity: PresentationHomeActivity
) {
    flow.collectLatest{
        RunningTalkCollector(it, activity)
    }
}
