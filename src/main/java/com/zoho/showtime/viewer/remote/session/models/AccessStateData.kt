/*
 * Pairs one access request with the list of responses that go with it.
 */
package com.zoho.showtime.viewer.remote.session.models

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequest
import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse

data class AccessStateData(
    val accessRequest: AccessRequest,
    val accessResponses: List<AccessResponse>
)
