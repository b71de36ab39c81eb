/*
 * Carries the form, attempt, question field data and tests returned for one attempt, and merges
 * them into a TestFormDetailsResponse through combine.
 */
package com.zoho.showtime.viewer.model.test

import com.zoho.showtime.viewer.model.evaluation.Form
import com.zoho.showtime.viewer.model.registration.Field
import com.zoho.showtime.viewer.model.registration.FieldOption
import com.zoho.showtime.viewer.model.registration.MultipleChoice
import com.google.gson.annotations.SerializedName

data class AttemptResponse(
        @field:SerializedName("fieldOption") val fieldOptionList: List<FieldOption>? = null,
        @field:SerializedName("fields") val fieldList: List<Field>? = null,
        @field:SerializedName("fillInBlank") val fillInBlank: List<FillInBlank>? = null,
        @field:SerializedName("multipleChoice") val multipleChoiceList: List<MultipleChoice>? = null,
        val form: Form,
        val attempt: Attempt,
        val tests: List<Test>? = null
) {
    /**
     * Returns a copy in which the four field lists are always overwritten (a null here clears
     * them), tests is kept from the input only when this one is null, and attempts and forms
     * become single-item lists.
     */
    fun combine(testFormDetails: TestFormDetailsResponse) =
            testFormDetails.copy(fieldOptionList = fieldOptionList, fieldList = fieldList, fillInBlank = fillInBlank, multipleChoiceList = multipleChoiceList, tests = tests
                    ?: testFormDetails.tests, attempts = listOf(attempt), forms = listOf(form))
}
