package com.zoho.showtime.viewer.model.test

import com.zoho.showtime.viewer.model.evaluation.Form
import com.zoho.showtime.viewer.model.registration.Answer
import com.zoho.showtime.viewer.model.registration.Field
import com.zoho.showtime.viewer.model.registration.FieldOption
import com.zoho.showtime.viewer.model.registration.MultipleChoice
import unnamed.nd5

/**
 * Every list and object defaults to null, so a response missing any key still builds; callers must
 * treat each as possibly null, not empty. Only answers can be reassigned.
 */
data class TestFormDetailsResponse(
    @nd5("fieldOption")
    val fieldOptionList: List<FieldOption>? = null,
    @nd5("fields")
    val fieldList: List<Field>? = null,
    @nd5("fillInBlank")
    val fillInBlank: List<FillInBlank>? = null,
    @nd5("multipleChoice")
    val multipleChoiceList: List<MultipleChoice>? = null,
    @nd5("test")
    val test: TestResponse? = null,
    @nd5("form")
    val _form: Form? = null,
    val tests: List<Test>? = null,
    val testTimings: List<TestTiming>? = null,
    val attempts: List<Attempt>? = null,
    val forms: List<Form>? = null,
    @nd5("fieldAnswers")
    var answers: List<Answer>? = null
) {
    // Falls back to the first entry of forms when no single form was sent
    val form: Form?
        get() = _form ?: forms?.firstOrNull()
}
