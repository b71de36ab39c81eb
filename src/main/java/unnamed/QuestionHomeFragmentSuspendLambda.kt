/*
 * Picks how the fragment handles its current question: unless the list is empty or scrolled fully
 * to its last row, the question goes to handleNewQuestion; otherwise checkNewAnswers chooses
 * between a presenter action and handleNewQuestion.
 */
package unnamed

class QuestionHomeFragmentSuspendLambda(
    private val fragment: QuestionHomeFragment
) {

    suspend fun invokeSuspend() {
        if (fragment.currentQuestion == null) return@invokeSuspend
        val obj = fragment.questionListView!!
        val firstIndex = obj.lastVisiblePosition
        // Child views are indexed from the first visible row, e.g. last visible 12 and first
        // visible 8 reads child 4.
        val firstChild = obj.getChildAt(firstIndex - obj.firstVisiblePosition)
        if (obj.count == 0 && firstIndex == -1 && firstChild == null) {
            handleCheckResult()
        } else {
            if (
                firstIndex != obj.count - 1 ||
                firstChild == null ||
                firstChild.bottom > obj.height
            ) {
                fragment.handleNewQuestion(fragment.currentQuestion!!)
            } else {
                handleCheckResult()
            }
        }
    }

    private suspend fun handleCheckResult() {
        if (fragment.checkNewAnswers()) {
            fragment.handlePresenterAction(fragment.currentQuestion!!)
        } else {
            fragment.handleNewQuestion(fragment.currentQuestion!!)
        }
    }
}
