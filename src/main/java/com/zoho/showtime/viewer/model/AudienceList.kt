package com.zoho.showtime.viewer.model

import unnamed.ViewNameAlias

/**
 * Holds the Audience entries; the property carries the alias "audience" instead of its own name.
 */
data class AudienceList(
    @field:ViewNameAlias("audience") val audiences: List<Audience>
)
