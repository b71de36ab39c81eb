/*
 * Moshi-parsed recording preview holding a single DASH stream URL.
 */
package com.zoho.showtime.viewer.model.broadcast.recordings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviewData(
    val dashUrl: String
)
