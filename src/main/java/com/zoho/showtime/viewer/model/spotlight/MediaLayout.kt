/*
 * Holds a talk's spotlighted users and whether its focus mode is on.
 */
package com.zoho.showtime.viewer.model.spotlight

import com.squareup.moshi.JsonClass
import com.zoho.showtime.viewer.util.common.EnsuresBoolean

/**
 * Moshi generates this class's JSON adapter.
 */
@JsonClass(generateAdapter = true)
data class MediaLayout(
    val id: String,
    val spotlightUsers: MutableList<String>,
    @EnsuresBoolean val enableFocusMode: Boolean = false,
    val talkId: String
)
