/*
 * Holds one breakout record parsed from JSON by an adapter that Moshi generates for this class.
 */
package com.zoho.showtime.viewer.model.breakout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Breakout(
    val id: String,
    val status: Int,
    val talkId: String,
    val sessionId: String,
    val moduleType: Int,
    val moduleId: String
)
