/*
 * Models one registration form field that Gson fills, taking mandatory from the isMandatory key.
 * The numeric fieldType maps to a FormFieldType by position, and isMandatory and isMandatory_2
 * both return parseBoolean of the mandatory string.
 */
package com.zoho.showtime.viewer.model.registration

import com.google.gson.annotations.SerializedName
import unnamed.ViewerSessionManager.parseBoolean

data class Field(
    override val id: String,
    override val orderIndex: Int?,
    val label: String,
    val sessionId: String?,
    val fieldType: Int,
    @SerializedName("isMandatory") val mandatory: String?,
    val registrationSetting: String?,
    val formId: String?,
    val preDefinedFieldId: String?,
    val form: String?,
    val score: String?,
    val fieldResultStatus: String?,
) : FieldInterface {

    /**
     * A fieldType of 2 gives the third constant, while a negative value or one past the last
     * constant gives UNKNOWN.
     */
    val formFieldType: Types.FormFieldType get() =
        if (fieldType < 0 || fieldType >= Types.FormFieldType.values().size) Types.FormFieldType.UNKNOWN
        else Types.FormFieldType.values()[fieldType]

    fun isMandatoryEnabled() = parseBoolean(mandatory)

    /** Whether the field must be filled in, as the forms read it. */
    val isMandatory: Boolean
        get() = isMandatoryEnabled()

    // The name the registration form's validation calls it by
    fun isMandatory_2() = isMandatoryEnabled()

    /**
     * True only for the exact string "1"; null or any other status gives false.
     */
    val isCorrectAnswer get() = fieldResultStatus == "1"

    override fun toString() =
        "Field(id=$id, orderIndex=$orderIndex, label=$label, sessionId=$sessionId, fieldType=$fieldType, isMandatory=$isMandatory, " +
                "registrationSetting=$registrationSetting, formId=$formId, preDefinedFieldId=$preDefinedFieldId, form=$form, score=$score, " +
                "fieldResultStatus=$fieldResultStatus)"
}
