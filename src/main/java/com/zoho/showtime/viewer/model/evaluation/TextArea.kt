package com.zoho.showtime.viewer.model.evaluation

import com.zoho.showtime.viewer.model.registration.Types

/**
 * [id] : The question id
 * [field] : Free text to display above the textarea
 * [minLength] : specifies the minimum number of characters the user must enter inside the textarea
 * [maxLength] : specifies the maximum number of characters the user can enter inside the textarea
 * [contentRestrictionType] : index into [Types.TextBoxType]
 */
data class TextArea(
    val field: String?,
    val minLength: Int = 1,
    val contentRestrictionType: Int,
    val id: String?,
    val maxLength: Int = 1000
) {
    /**
     * Maps the stored index onto Types.TextBoxType by declaration order, so reordering that enum
     * changes how existing values are read.
     */
    fun contentRestrictionTypeEnum(): Types.TextBoxType {
        // Negative or too-large indexes fall back to UNKNOWN instead of throwing. For example,
        // with five enum values, index 5 gives UNKNOWN.
        return if (contentRestrictionType >= 0 && contentRestrictionType < Types.TextBoxType.values().size) {
            Types.TextBoxType.values()[contentRestrictionType]
        } else {
            Types.TextBoxType.UNKNOWN
        }
    }
}
