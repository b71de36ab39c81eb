/*
 * Holds a registration form's settings, keeping the approval restriction as a raw integer that is
 * turned into an enum only when asked for.
 */
package com.zoho.showtime.viewer.model.registration

data class RegistrationSettings(
    val formId: String?,
    val restrictionType: Int,
    val session: String?,
    val sessionId: String?,
    val id: String?,
    val redirectionUrl: String?,
    val allowInvitedOnly: Boolean = false,
    val registrationType: String = REGISTRATION_TYPE_SINGLE
) {

    // Maps the raw ordinal to its enum, falling back to MANUAL when out of range
    fun getFormApprovalRestrictionType(): Types.FormApprovalRestrictionType {
        // The bounds check keeps values()[restrictionType] from throwing: -1, or a value equal to
        // the enum's size, goes to MANUAL instead.
        return if (restrictionType >= 0 && restrictionType < Types.FormApprovalRestrictionType.values().size) {
            Types.FormApprovalRestrictionType.values()[restrictionType]
        } else {
            Types.FormApprovalRestrictionType.MANUAL
        }
    }

    companion object {
        /**
         * Default registrationType when the constructor is given none.
         */
        const val REGISTRATION_TYPE_SINGLE = "0"
        const val REGISTRATION_TYPE_INDIVIDUAL = "1"
    }
}
