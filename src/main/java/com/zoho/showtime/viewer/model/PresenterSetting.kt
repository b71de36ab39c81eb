/*
 * Holds a presenter's profile fields, each of which may be null.
 */
package com.zoho.showtime.viewer.model

data class PresenterSetting(
    val displayName: String?,
    val organization: String?,
    val id: String?,
    val designation: String?,
    val orgId: String?,
    val aboutMe: String?
)
