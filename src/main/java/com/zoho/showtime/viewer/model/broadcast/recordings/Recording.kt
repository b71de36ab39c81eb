/*
 * Moshi-parsed metadata for one recording; storageSubService falls back to 3 when JSON omits it,
 * and previewData may be null.
 */
package com.zoho.showtime.viewer.model.broadcast.recordings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recording(
    val recordingId: String,
    val storageSubService: Int = 3,
    val previewData: PreviewData?,
    val duration: Int,
    val size: Long,
    val name: String,
    val talk: String,
    val time: Long,
    val id: String,
    val talkId: String,
    val orgId: String,
    val status: Int
){
    /**
     * Status codes for valid and invalid recordings.
     */
    companion object {
        const val STATUS_RECORDING_VALID = 5
        const val STATUS_RECORDING_INVALID = 6
    }
}
