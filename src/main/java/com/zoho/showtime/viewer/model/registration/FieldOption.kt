/*
 * Holds one option of a registration form field, tied to its field and form by nullable id
 * strings.
 */
package com.zoho.showtime.viewer.model.registration

/**
 * Kotlin callers that leave out correctAnswer get false.
 */
data class FieldOption(
    override val id: String?,
    override val orderIndex: Int?,
    val multipleChoice: String?,
    val optionText: String?,
    val fieldOptionId: String?,
    val fieldId: String?,
    val fieldLabel: String?,
    val formId: String?,
    val correctAnswer: Boolean = false,
) : FieldInterface {
    override fun toString() =
        "FieldOption(id=$id, orderIndex=$orderIndex, multipleChoice=$multipleChoice, optionText=$optionText, fieldOptionId=$fieldOptionId, fieldId=$fieldId, fieldLabel=$fieldLabel, formId=$formId, correctAnswer=$correctAnswer)"
}
