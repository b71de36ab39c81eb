/*
 * Holds one stored answer to a form field, with who gave it and when; every property is nullable.
 */
package com.zoho.showtime.viewer.model.evaluation

data class FieldAnswer(
        val formId: String?,
        val answeredBy: String?,
        val answer: String?,
        val field: String?,
        val fieldAnswerId: String?,
        val userType: String?,
        val time: String?,
        val id: String?,
        val fieldId: String?
)
