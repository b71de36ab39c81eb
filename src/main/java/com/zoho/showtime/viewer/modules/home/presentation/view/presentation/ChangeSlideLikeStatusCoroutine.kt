/*
 * Toggles the current audience member's like on one slide. On the IO dispatcher it looks for this
 * audience's existing like in the presentation view's likes and builds a JSON payload. With no
 * existing like it posts a new one, otherwise it updates the existing record by its
 * audienceEmotionalId. A returned like is written to both the view and the presentation data,
 * while a failure is only printed in debug. Either way, the slide view model's likeStatus is then
 * posted true on the main dispatcher.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import com.zoho.showtime.viewer.model.likeinfo.Like
import com.zoho.showtime.viewer.model.likeinfo.LikePayload
import com.zoho.showtime.viewer.model.likeinfo.LikeResponse
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.RetrofitClientProvider
import unnamed.ViewerSessionManager
import unnamed.printStackTraceIfDebug
import unnamed.stringToJsonBody

class ChangeSlideLikeStatusCoroutine(
    private val presentationView: PresentationView,
    private val slideId: String,
    private val presentationData: PresentationView.PresentationData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // Matching needs both the slide id and the current audience talk mapping id, so likes
            // from other audience members on the same slide are skipped.
            val like = presentationView.presentationLikes.firstOrNull {
                it.slideId == slideId && it.audienceInfoId == ViewerSessionManager.INSTANCE.getAudienceTalkMappingId()
            }
            // Without an existing like of this audience a new one is posted, otherwise the current one is toggled
            val payload = if (like == null) {
                LikePayload(Like(slideId, true, presentationData.talkId, presentationData.talkResourceId))
            } else {
                // The stored response is parsed as a boolean and inverted, so a like whose
                // response parses true is sent as false. Only the new flag goes in the body,
                // because the record is addressed by id in the update call.
                LikePayload(Like(!ViewerSessionManager.parseBoolean(like.response)))
            }
            val body = stringToJsonBody(ApiUrls.getFullJsonFormat(payload))
            val likeResult: Result<LikeResponse> = try {
                // This branch mirrors the payload choice above: a null like is posted as new, any
                // other like is updated at its audienceEmotionalId.
                val response = if (like == null) {
                    RetrofitClientProvider.getEndPointService().postLike(ApiUrls.INSTANCE.versionPrefix, body)
                } else {
                    RetrofitClientProvider.getEndPointService().updateLike(
                        ApiUrls.INSTANCE.versionPrefix,
                        like.audienceEmotionalId,
                        body
                    )
                }
                Result.success(response)
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelling the scope still stops this coroutine
                // instead of becoming a failure result.
                if (e is CancellationException) {
                    throw e
                }
                Result.failure(e)
            }
            if (likeResult.isSuccess) {
                // A successful response that carries no like leaves both the view and the
                // presentation data unchanged.
                likeResult.getOrNull()?.like?.let { updatedLike ->
                    presentationView.updatePresentationLike(updatedLike)
                    presentationData.onPresentationLikesChanged(updatedLike)
                }
            } else {
                printStackTraceIfDebug(likeResult.exceptionOrNull())
            }
            // This runs after success and failure alike, so observers of likeStatus are notified
            // even when the request failed.
            withContext(Dispatchers.Main) {
                presentationData.slideDataViewModel.likeStatus.postValue(true)
            }
        }
    }
}
