/*
 * Wraps one engagement payload under an audienceEngagement field.
 */
package com.zoho.showtime.viewer.model.engagement

data class AudienceEngagementRequest(
    val audienceEngagement: AudienceEngagementPayload
)
