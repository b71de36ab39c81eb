package unnamed

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

/**
 * Observer flag mirrors isDisengaged; returns the endpoint service's joinCollaboration result.
 */
suspend fun PresentationHomeActivity.joinCollab() = RetrofitClientProvider.getEndPointService()
    .joinCollaboration(criteriaValue = talkId, criteriaValue2 = isDisengaged)
