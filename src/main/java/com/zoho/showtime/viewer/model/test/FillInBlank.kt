/*
 * Holds one fill-in-the-blank entry tied to a form; its label may be null.
 */
package com.zoho.showtime.viewer.model.test

data class FillInBlank(
        val id: String,
        val field: String,
        val formId: String,
        val label: String?
)
