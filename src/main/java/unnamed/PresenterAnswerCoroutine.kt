/*
 * Hands a presenter's answer straight to the question screen's UI update.
 */
package unnamed

import com.zoho.showtime.viewer.model.answer.PresenterAnswer

suspend fun QuestionHomeFragment.presenterAnswerCoroutine(presenterAnswer: PresenterAnswer) {
    updatePresenterAnswerUi(presenterAnswer)
}
