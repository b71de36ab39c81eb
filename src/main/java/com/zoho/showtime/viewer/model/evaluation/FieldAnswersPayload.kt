/*
 * Nests a form's answers under one form object, for serialization with Gson. @Keep stops shrinking
 * tools from removing or renaming these classes.
 */
package com.zoho.showtime.viewer.model.evaluation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FieldAnswersPayload(
        val form: Form
) {
    @Keep
    data class Form(
            val type: Int,
            val audienceId: String,
            val answers: List<Answer>,
            val testAttemptId: String?
    ) {
        @Keep
        data class Answer(
                val fieldId: String,
                val answer: String?,
                val testAttemptId: String?,

                @field:SerializedName("answer_index")
                val answerIndex: Int?
        )
    }
}
