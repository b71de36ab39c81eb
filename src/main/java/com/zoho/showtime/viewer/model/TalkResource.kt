/*
 * Describes one resource attached to a talk as read from JSON by Gson, where the visibility text
 * arrives under the name "key", and maps it to a TalkResourceEntity for a given session.
 */
package com.zoho.showtime.viewer.model

import androidx.annotation.Keep
import unnamed.TalkResourceEntity
import com.google.gson.annotations.SerializedName

@Keep
data class TalkResource(
    val id: String,
    val isDeleted: Boolean = false,
    val materialId: String?,
    val resourceType: Int = 0,
    val talkId: String,
    val talkResourceId: String,
    val resourceId: String?,
    val time: String?,
    val viewType: Int,
    val downloadUrl: String?,
    val linkAddress: String?,
    val topic: String?,
    @SerializedName("key") val visibilitySettings: String?,
    val isViewed: Boolean = false,
    val extension: String?,
    val talkResourceIndex: Int = 0
) {
    enum class ViewType {
        SESSION,
        HANDOUT,
        ASSESSMENT
    }

    /**
     * String forms for visibilitySettings; nothing in this class reads them.
     */
    companion object {
        const val VISIBILITY_DURING_SESSION = "DURING_SESSION"
        const val VISIBILITY_AFTER_SESSION = "AFTER_SESSION"
        const val VISIBILITY_AFTER_REGISTRATION = "AFTER_REGISTRATION"
    }

    /**
     * Fields are passed by position, so their order must match the TalkResourceEntity constructor;
     * isDeleted, isViewed and talkResourceIndex are dropped, and sessionId comes from the caller.
     */
    fun transform(sessionId: String): TalkResourceEntity {
        return TalkResourceEntity(
            id,
            materialId,
            resourceType,
            talkId,
            sessionId,
            talkResourceId,
            time,
            viewType,
            downloadUrl,
            linkAddress,
            topic,
            extension,
            visibilitySettings
        )
    }
}
