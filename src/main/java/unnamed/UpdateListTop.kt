/*
 * Private helper that calls updateListTopWithoutMovement(false) on the given fragment.
 */
package unnamed

import com.zoho.showtime.viewer.modules.home.question.QuestionHomeFragment

private suspend fun QuestionHomeFragment.Companion.updateListTop(questionHomeRef: QuestionHomeFragment){
    questionHomeRef.updateListTopWithoutMovement(false)
}
