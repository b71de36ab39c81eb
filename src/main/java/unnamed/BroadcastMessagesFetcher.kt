package unnamed

import com.zoho.showtime.viewer.model.TalkDetails.INSTANCE as TalkDetails
import com.zoho.showtime.viewer.model.breakout.BroadcastMessagesResponse
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.util.concurrent.CancellationException

/**
 * Fetches broadcast messages for the current talk and emits the first one via [TalkState.handRaiseSignal].
 * Resolves talkId from breakout info (breakout mode) or from the activity (non-breakout).
 * Other exceptions are swallowed and passed to [printStackTraceIfDebug]; rethrows [CancellationException].
 */
suspend fun fetchBroadcastMessages(activity: PresentationHomeActivity) {
    val result: Result<BroadcastMessagesResponse> = try {
        Result.success(
            retryDefault {
                val talkIdRadio = if (TalkDetails.isBreakoutSession()) {
                    TalkDetails.audiencePresenterInfo.breakout.talkId
                } else {
                    activity.talkId
                }

                RetrofitClientProvider
                    .getEndPointService()
                    .getBroadcastMessages(
                        version = ApiUrls.INSTANCE.versionPrefix,
                        parentTalkId = talkIdRadio,
                    )
            }
        )
    } catch (e: Exception) {
        // Rethrown so that coroutine cancellation still propagates instead of being treated as a
        // failed fetch.
        if (e is CancellationException) {
            throw e
        }
        Result.failure(e)
    }

    // An empty message list emits nothing, and later messages are ignored.
    result.onSuccess { response ->
        response.broadcastMessages.firstOrNull()?.let { broadcastMessage ->
            TalkState.handRaiseSignal.tryEmit(broadcastMessage)
        }
    }.onFailure { t ->
        t.printStackTraceIfDebug()
    }
}
