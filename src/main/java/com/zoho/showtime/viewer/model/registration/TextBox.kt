package com.zoho.showtime.viewer.model.registration

data class TextBox(
    val field: String?,
    val minLength: Int = 1,
    val contentRestrictionType: Int,
    val id: String?,
    val type: String?,
    val maxLength: Int = 1000
) {

    // Maps the raw ordinal to its enum, falling back to UNKNOWN when out of range
    fun getContentRestrictionTypeEnum(): Types.TextBoxType {
        // Same ordinal rule: enum order fixes meaning, and negative or oversized values yield
        // UNKNOWN rather than an index exception.
        return if (contentRestrictionType >= 0 && contentRestrictionType < Types.TextBoxType.values().size) {
            Types.TextBoxType.values()[contentRestrictionType]
        } else {
            Types.TextBoxType.UNKNOWN
        }
    }

    // The name the registration form's validation calls it by
    fun getContentRestrictionType_2(): Types.TextBoxType = getContentRestrictionTypeEnum()

    companion object {
        const val EMAIL_BOX_LABEL = "email"
        const val NAME_BOX_LABEL = "name"
    }
}
