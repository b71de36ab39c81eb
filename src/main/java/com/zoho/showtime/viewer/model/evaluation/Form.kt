/*
 * Describes a form and the session it belongs to. Only test is non-null; all other properties may
 * be missing.
 */
package com.zoho.showtime.viewer.model.evaluation

data class Form(
        val formId: String?,
        val evaluation: String?,
        val registrationSetting: String?,
        val test: String,
        val name: String?,
        val id: String?,
        val sessionId: String?,
        val type: Int?
) {
    /**
     * Named codes for the three form kinds, numbered 1 to 3.
     */
    companion object {
        const val FORM_TYPE_REGISTRATION = 1
        const val FORM_TYPE_EVALUATION = 2
        const val FORM_TYPE_TEST = 3
    }
}
