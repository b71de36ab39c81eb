/*
 * Holds lists of access requests and responses, and both lists default to empty when omitted.
 */
package com.zoho.showtime.viewer.remote.session.models

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequest
import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse

data class TalkAccessRequests(
    val accessRequests: List<AccessRequest> = emptyList(),
    val accessResponses: List<AccessResponse> = emptyList()
)
