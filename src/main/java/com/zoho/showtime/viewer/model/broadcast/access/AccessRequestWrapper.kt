/*
 * Nests one AccessRequest under the JSON key accessRequest.
 */
package com.zoho.showtime.viewer.model.broadcast.access

data class AccessRequestWrapper(
    val accessRequest: AccessRequest
)
