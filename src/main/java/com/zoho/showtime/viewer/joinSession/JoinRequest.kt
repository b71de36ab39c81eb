package com.zoho.showtime.viewer.joinSession

import com.zoho.showtime.viewer.util.api.ApiUrls.DataCenter

/**
 * What a join starts from, as JoinSessionActivity reads it from its intent: a link to classify, or
 * the json of a saved session, or else the ids of a saved session with its data center.
 */
data class JoinRequest(
    val url: String?,
    val sessionId: String?,
    val talkId: String?,
    val zaid: String?,
    val sessionJson: String?,
    val domain: DataCenter?,
    val audienceId: String? = null,
    val baseDomain: String? = null
)
