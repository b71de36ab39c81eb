/*
 * Moshi-parsed recordings list plus a zaid that may be null.
 */
package com.zoho.showtime.viewer.model.broadcast.recordings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecordingsResponse(
    val recording: List<Recording>,
    val zaid: String?
)
