package unnamed

import com.zoho.showtime.viewer.model.answer.PresenterAnswer

/**
 * Coroutine body launched for an observed presenter answer.
 */
internal suspend fun handlePresenterAnswer(fragment: QuestionHomeFragment, presenterAnswer: PresenterAnswer) {
    // Delegates entirely to the fragment; the caller chooses the dispatcher.
    fragment.onPresenterAnswer(presenterAnswer)
}
