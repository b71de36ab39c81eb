package unnamed

import android.os.Bundle

/**
 * A tap on a question of the test result list: opens the question's result dialog (the question
 * with the answer given and the correct one).
 */
class QuestionItemClickListener(private val fragment: TestResultFragment) : (Int, String?) -> Unit {
    override fun invoke(position: Int, fieldId: String?) {
        fieldId ?: return
        AppGlobals.analytics.trackEvent("DuringSessionTest-ResultQuestionClick", null)
        BaseQuestionResultDialog().apply {
            arguments = Bundle().apply {
                putString("test_unique_id", fragment.getTestUniqueId())
                putString("field_id", fieldId)
            }
        }.show(fragment.childFragmentManager, "QuestionResultItemDialog")
    }
}
