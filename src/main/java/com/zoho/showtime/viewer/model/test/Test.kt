/*
 * Holds one test's settings and attempt counters as a Gson-mapped data class. Two JSON keys are
 * renamed to shorter property names, and questionCount picks which question total applies.
 */
package com.zoho.showtime.viewer.model.test
import com.google.gson.annotations.SerializedName


/**
 * totalQuestions is private, so outside code reads a question count only through questionCount.
 */
data class Test(
    val id: String,
    val formId: String,
    val talkId: String,
    val sessionId: String,
    val attemptsCount: Int = 0,
    val attemptsRemaining: Int = 0,
    val completedAttempts: Int = 0,
    val name: String,
    val description: String?,
    val enableGrading: Boolean = false,
    val enableRetake: Boolean = false,
    @SerializedName("enableShowCorrectAnswer")
    val showCorrectAnswer: Boolean = false,
    @SerializedName("enableShowResult")
    val showResult: Boolean = false,
    val gradingPercentage: Int = 0,
    val graceTimeForEndTest: Int = 10,
    val enableShuffling: Boolean = false,
    val shuffleLimit: Int = 0,
    private val totalQuestions: Int
) {
    val questionCount: Int
        get() {
            // Shuffling decides the source: with totalQuestions 20 and shuffleLimit 5, shuffling
            // on gives 5 and shuffling off gives 20.
            return if (enableShuffling) shuffleLimit
            else totalQuestions
        }
}
