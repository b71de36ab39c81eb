/*
 * Reports to a flow collector whether a session is live, polling the server every 15 seconds until
 * it is. When the activity's flow already says started, it emits true once and returns. Otherwise
 * each failed call or low status emits false, and a started status ends the loop, marks the
 * activity's flow started and emits true.
 */
package unnamed

import com.zoho.showtime.viewer.model.SessionStatus
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class InitZConfSessionCheck(private val activity: PresentationHomeActivity) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        var isLive = activity.isSessionStartedFlow.value
        collector.emit(isLive)
        if (isLive) {
            return
        }
        while (true) {
            // The wait comes first, so the first server call happens 15 seconds after the initial
            // false.
            delay(15_000)
            // Failures become a failed result; cancellation is passed on
            val result = try {
                Result.success(
                    RetrofitClientProvider.getEndPointService()
                        .checkSessionStatus(ApiUrls.INSTANCE.getViewerPrefix(), activity.talkId!!)
                )
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                Result.failure<SessionStatus>(e)
            }

            if (result.isSuccess) {
                val sessionStatus = result.getOrNull()
                // Status 3 or higher counts as started: a status of 2 emits false and polls again,
                // while 3 ends the loop.
                if (sessionStatus!!.status >= 3) {
                    if (activity.viewModel.joinRequestStatus.value == JoinRequestStatus.JoinSession) {
                        activity.resumeAfterBreakout()
                    }
                    break
                } else {
                    collector.emit(false)
                }
            } else {
                result.exceptionOrNull().printStackTraceIfDebug()
                collector.emit(false)
            }
        }

        activity.isSessionStartedFlow.value = true
        collector.emit(true)
    }
}
