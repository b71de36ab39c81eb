package com.zoho.showtime.viewer.model

import androidx.annotation.Keep

@Keep
data class AudienceProperty(
    val id: String? = null,
    val audienceTalkMappingId: String? = null,
    val audJoinedASID: String? = null,
    val talkId: String? = null
) {
    // Kept out of the constructor so it takes no part in equals, hashCode, toString and copy.
    var isHandled = false
}
