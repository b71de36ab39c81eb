/*
 * Calls joinCollaboration on the shared endpoint service with the activity's session id and false.
 */
package unnamed

import com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity

suspend fun sendUserJoinedInfoCoroutine2(activity: OnDemandListingActivity) {
    val endPointService: ViewerApi = RetrofitClientProvider.getEndPointService()
    val sessionId = activity.getSessionId()
    endPointService.joinCollaboration(criteriaValue = sessionId, criteriaValue2 = false)
}
