/*
 * A suspending loader that asks the activity's endpoint service for the talk's access requests,
 * passing the API version prefix, true and the session's talk id.
 */
package com.zoho.showtime.viewer.remote.session

import com.zoho.showtime.viewer.util.api.ApiUrls

class AccessRequestLoader(
    private val activity: RemotePresentationHomeActivity
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = activity.endPointService
        .fetchTalkAccessRequests(
            ApiUrls.INSTANCE.versionPrefix,
            true,
            activity.sessionHelper.talkId
        )
}
