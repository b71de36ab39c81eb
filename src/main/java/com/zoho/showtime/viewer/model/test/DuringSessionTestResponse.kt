/*
 * Maps session test JSON through Gson: each list is nullable, so callers must null-check it. The
 * attempts list accepts either the "attempts" or the "attempt" key.
 */
package com.zoho.showtime.viewer.model.test

import com.zoho.showtime.viewer.model.evaluation.Form
import com.zoho.showtime.viewer.model.registration.Field
import com.zoho.showtime.viewer.model.registration.FieldOption
import com.zoho.showtime.viewer.model.registration.MultipleChoice
import com.google.gson.annotations.SerializedName

/**
 * Holds the same field lists as AttemptResponse, but with whole lists of attempts and forms plus
 * test timings.
 */
data class DuringSessionTestResponse(
        @field:SerializedName("fieldOption") val fieldOptionList: List<FieldOption>? = null,
        @field:SerializedName("fields") val fieldList: List<Field>? = null,
        @field:SerializedName("fillInBlank") val fillInBlank: List<FillInBlank>? = null,
        @field:SerializedName("multipleChoice") val multipleChoiceList: List<MultipleChoice>? = null,
        @field:SerializedName("attempts", alternate = ["attempt"]) val attempts: List<Attempt>? = null,
        val forms: List<Form>? = null,
        val tests: List<Test>? = null,
        val testTimings: List<TestTiming>? = null
)
