/*
 * Carries a test form response deserialized by Gson. Every key is an optional list or object that
 * stays null when absent. The form getter merges the single-form and multi-form shapes, so callers
 * should read form rather than _form.
 */
package com.zoho.showtime.viewer.model.test

import com.zoho.showtime.viewer.model.evaluation.Form
import com.zoho.showtime.viewer.model.evaluation.FieldAnswersPayload.Form.Answer
import com.zoho.showtime.viewer.model.registration.Field
import com.zoho.showtime.viewer.model.registration.FieldOption
import com.zoho.showtime.viewer.model.registration.MultipleChoice
import com.google.gson.annotations.SerializedName

/**
 * Only answers is a var, so it can be replaced after parsing while every other field keeps its
 * parsed value.
 */
data class TestFormDetailsResponse(
    @SerializedName("fieldOption")
    val fieldOptionList: List<FieldOption>? = null,
    @SerializedName("fields")
    val fieldList: List<Field>? = null,
    @SerializedName("fillInBlank")
    val fillInBlank: List<FillInBlank>? = null,
    @SerializedName("multipleChoice")
    val multipleChoiceList: List<MultipleChoice>? = null,
    @SerializedName("test")
    val test: TestResponse? = null,
    @SerializedName("form")
    val _form: Form? = null,
    val tests: List<Test>? = null,
    val testTimings: List<TestTiming>? = null,
    val attempts: List<Attempt>? = null,
    val forms: List<Form>? = null,
    @SerializedName("fieldAnswers")
    var answers: List<Answer>? = null
) {
    // Falls back to the first entry of forms when no single form was sent
    val form: Form?
        get() = _form ?: forms?.firstOrNull()
}
