/*
 * A suspend wrapper that ignores its scope and forwards a fixed status to the fragment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Calls [QuestionHomeFragment.onQuestionStatusChange] with 0 on [fragment].
 */
internal class QuestionInitObservableSuspend(
    private val fragment: QuestionHomeFragment,
) {
    suspend fun invoke(scope: CoroutineScope) {
        fragment.onQuestionStatusChange(0)
    }
}
