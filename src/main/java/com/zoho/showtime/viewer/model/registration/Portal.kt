/*
 * Holds registration portal details; Gson maps two abbreviated JSON keys onto the camera-sharing
 * flags, and the logo flag arrives as a string.
 */
package com.zoho.showtime.viewer.model.registration

import unnamed.ViewerSessionManager
import com.google.gson.annotations.SerializedName

data class Portal(
    val orgName: String,
    val portalName: String?,
    val id: String?,
    val isLogoExists: String?,
    val zsoid: String?,
    val orgLogoUrl: String?,
    val email: String?,
    val url: String?,
    @SerializedName("isAudCamSharingEnabled")
    val isAudienceCamSharingEnabled: Boolean = false,
    @SerializedName("isPresCamSharingEnabled")
    val isPresenterCamSharingEnabled: Boolean = false,
    val isTalkingEnabled: Boolean = false,
    val isZconfUPEnabled: Boolean = false
) {
    /**
     * Reparses the string flag through ViewerSessionManager.parseBoolean on every read, so no
     * value is cached.
     */
    val isLogoExistsParsed: Boolean
        get() {
            return ViewerSessionManager.parseBoolean(isLogoExists)
        }
}
