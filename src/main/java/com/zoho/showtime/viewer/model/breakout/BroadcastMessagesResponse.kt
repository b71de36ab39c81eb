/*
 * Wraps the message list read from the broadcastMessages JSON key.
 */
package com.zoho.showtime.viewer.model.breakout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadcastMessagesResponse(
    val broadcastMessages: List<BroadcastMessage>
)
