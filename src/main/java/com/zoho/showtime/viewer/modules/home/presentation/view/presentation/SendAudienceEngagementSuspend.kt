package com.zoho.showtime.viewer.modules.home.presentation.view.presentation

import com.zoho.showtime.viewer.model.engagement.AudienceEngagementPayload
import com.zoho.showtime.viewer.model.engagement.AudienceEngagementRequest
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView.PresentationData
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView.SlideData
import com.zoho.showtime.viewer.util.api.ApiUrls
import java.util.concurrent.CancellationException
import unnamed.RetrofitClientProvider
import unnamed.printStackTraceIfDebug
import unnamed.stringToJsonBody

/**
 * Posts the current slide's engagement state (engaged / disengaged) to the server and
 * updates [PresentationView.isSynchronized] from the response.
 */
internal suspend fun sendAudienceEngagementSuspend(
  d: SlideData,
  b: PresentationData,
  view: PresentationView
) {
  // A null flag means not engaged; only an engaged slide sends the string "true".
  val body =
    AudienceEngagementRequest(
      AudienceEngagementPayload(
        d.slideId,
        b.talkId,
        b.talkResourceId,
        if (b.isEngaged) "true" else null
      )
    )
  val json = stringToJsonBody(ApiUrls.getFullJsonFormat(body))

  val result =
    try {
      Result.success(RetrofitClientProvider.getEndPointService().postAudienceEngagements(contentBody = json))
    } catch (e: Exception) {
      // Cancellation is rethrown so the coroutine still stops; any other failure goes only to
      // printStackTraceIfDebug.
      if (e is CancellationException) throw e
      Result.failure(e)
    }
  if (result.isSuccess) {
    // With no audienceEngagement in the response, isSynchronized keeps its value; disengage 1
    // means disengaged, any other value engaged.
    result.getOrNull()?.audienceEngagement?.let { view.isSynchronized = (it.disengage != 1) }
  } else {
    printStackTraceIfDebug(result.exceptionOrNull())
  }
}
