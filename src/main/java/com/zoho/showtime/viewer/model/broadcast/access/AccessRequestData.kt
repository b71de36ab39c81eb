/*
 * Bundles an optional access request with its responses; the request defaults to null and the list
 * to empty.
 */
package com.zoho.showtime.viewer.model.broadcast.access

import com.google.gson.annotations.Expose

data class AccessRequestData(
    @Expose(serialize = false)
    val accessRequest: AccessRequest? = null,
    val accessResponses: List<AccessResponse> = listOf()
)
