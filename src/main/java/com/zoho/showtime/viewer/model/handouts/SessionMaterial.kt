/*
 * Holds one session material record: identifiers, time, integer view and resource type codes, and
 * optional download, link, extension and topic values.
 */
package com.zoho.showtime.viewer.model.handouts

import androidx.annotation.Keep

@Keep
data class SessionMaterial(
    val id: String,
    val sessionId: String,
    val time: String,
    val viewType: Int,
    val materialId: String?,
    val resourceType: Int,
    val downloadUrl: String?,
    val linkAddress: String?,
    val extension: String?,
    val topic: String?
) {

    /**
     * The sessionId parameter shadows the property, so the result takes the caller's session id
     * rather than this record's, adds talkId, and copies every other field in order.
     */
    fun transform(sessionId: String, talkId: String): unnamed.SessionMaterial2 {
        return unnamed.SessionMaterial2(
            id,
            sessionId,
            talkId,
            time,
            viewType,
            materialId,
            resourceType,
            downloadUrl,
            linkAddress,
            extension,
            topic
        )
    }

    companion object {
        const val VIEW_TYPE_SESSION = 0
        const val VIEW_TYPE_HANDOUT = 1
        const val VIEW_TYPE_ASSESSMENT = 2
    }
}
