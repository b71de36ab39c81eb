/*
 * Slide, talk and resource identifiers; synchronize is optional and defaults to null.
 */
package com.zoho.showtime.viewer.model.engagement

data class AudienceEngagementPayload(
    val slideId: String,
    val talkId: String,
    val talkResourceId: String,
    val synchronize: String? = null
)
