/*
 * Holds a registration multiple-choice field and turns its raw integer selection type into the
 * enum.
 */
package com.zoho.showtime.viewer.model.registration

data class MultipleChoice(
    val selectionType: Int,
    val field: String?,
    val id: String?
) {
    internal fun getSelectionType(): Types.FormListSelectionType {
        // Out-of-range codes, such as -1, fall back to single selection.
        return if (selectionType in 0 until Types.FormListSelectionType.values().size) {
            Types.FormListSelectionType.values()[selectionType]
        } else {
            Types.FormListSelectionType.SINGLE_SELECTION
        }
    }
}
