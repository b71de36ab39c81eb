/*
 * Models one broadcast message tied to a talk, parsed by a Moshi-generated adapter.
 */
package com.zoho.showtime.viewer.model.breakout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadcastMessage(
    val status: Int,
    val message: String,
    val talkId: String,
    val id: String,
    val resourceType: Int
) {
    /**
     * Named values for status; nothing here limits status to these two.
     */
    companion object {
        const val STATUS_STARTED = 2
        const val STATUS_STOPPED = 3
    }
}
