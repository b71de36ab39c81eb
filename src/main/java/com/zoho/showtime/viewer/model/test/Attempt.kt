/*
 * Holds one test attempt's identifiers, completion flag, answer tallies, scores and start and end
 * times as an immutable value.
 */
package com.zoho.showtime.viewer.model.test

/**
 * Counters and scores default to zero, and both timestamps default to the clock read when the
 * object is built.
 */
data class Attempt(
        val id: String,
        val talkId: String,
        val isCompleted: Boolean = false,
        val talkResourceId: String,
        val formId: String,
        val testId: String,
        val correctAnswers: Int = 0,
        val incorrectAnswers: Int = 0,
        val skippedAnswers: Int = 0,
        val totalScore: Int = 0,
        val attendeeScore: Int = 0,
        val startTime: Long = System.currentTimeMillis(),
        val endTime: Long = System.currentTimeMillis()
)
