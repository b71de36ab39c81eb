/*
 * Carries a test submission's response and merges it into a form-details object. Gson fills the
 * lists from the JSON keys named in the annotations. combine() copies these values, plus the
 * attempt, onto a TestFormDetailsResponse. The returned copy also has its test flagged as
 * participated.
 */
package com.zoho.showtime.viewer.model.test

import com.zoho.showtime.viewer.model.evaluation.FieldAnswersPayload.Form.Answer
import com.zoho.showtime.viewer.model.registration.Field
import com.zoho.showtime.viewer.model.registration.FieldOption
import com.zoho.showtime.viewer.model.registration.MultipleChoice
import com.google.gson.annotations.SerializedName

data class TestSubmitResponse(

    @SerializedName("fieldOption")
    val fieldOptionList : List<FieldOption>? = null,

    @SerializedName("fields")
    val fieldList : List<Field>? = null,

    @SerializedName("fillInBlank")
    val fillInBlank : List<FillInBlank>? = null,

    @SerializedName("multipleChoice")
    val multipleChoiceList : List<MultipleChoice>? = null,

    @SerializedName("fieldAnswers")
    var answers : List<Answer>? = null,

    val attempt: Attempt?
) {
    // Merges the submitted answers and attempt into the form details and marks the test as participated
    fun combine(testFormDetails: TestFormDetailsResponse): TestFormDetailsResponse {

        // Each property is read once into a local. Because answers is a var, the result gets the
        // value it holds at this moment.
        val fieldOptionList = fieldOptionList
        val fieldList =  fieldList
        val fillInBlank =  fillInBlank
        val multipleChoiceList =  multipleChoiceList
        val answers =  answers
        // A non-null attempt becomes a one-element list. A null attempt gives null attempts, not
        // an empty list.
        val attempt  =  attempt?.let{ listOf(it)}
        // If the details have no test, test stays null.
        val test = testFormDetails.test?.copy(isAlreadyParticipated = true)

        // copy swaps in these seven fields and keeps all others. A null list here overwrites
        // whatever the details held.
        return testFormDetails.copy(
            fieldOptionList = fieldOptionList,
            fieldList = fieldList,
            fillInBlank = fillInBlank,
            multipleChoiceList = multipleChoiceList,
            test = test,
            attempts = attempt,
            answers = answers
        )
    }
}
