package unnamed

import com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity

suspend fun sendUserJoinedInfoCoroutine2(activity: OnDemandListingActivity) {
    val endPointService: EndPointService = RetrofitClientProvider.getEndPointService()
    val sessionId = activity.getSessionId2()
    // Always reports a first join, since isRejoin is fixed to false.
    endPointService.joinCollaboration(sessionId = sessionId, isRejoin = false)
}
