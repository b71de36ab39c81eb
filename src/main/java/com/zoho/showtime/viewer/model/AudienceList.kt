/*
 * Gson maps the JSON "audience" array onto the audiences property.
 */
package com.zoho.showtime.viewer.model

import com.google.gson.annotations.SerializedName


data class AudienceList(
    @field:SerializedName("audience") val audiences: List<Audience>
)
