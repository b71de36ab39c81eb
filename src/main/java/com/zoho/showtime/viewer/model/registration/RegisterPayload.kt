/*
 * Models the registration body: one field answer carrying session, talk, ticket and pricing
 * identifiers plus a list of per-field answers.
 */
package com.zoho.showtime.viewer.model.registration

import androidx.annotation.Keep

@Keep
data class RegisterPayload(val fieldAnswer: FieldAnswer) {
    @Keep
    data class FieldAnswer(
        val sessionId: String,
        val talkId: String,
        val timezone: String?,
        val ticketId: String?,
        val source: String,
        val priceBookId: String?,
        val couponId: String?,
        val answers: List<Answer>
    ) {
        @Keep
        data class Answer(
            val fieldId: String,
            val answer: String?
        )
    }
}
