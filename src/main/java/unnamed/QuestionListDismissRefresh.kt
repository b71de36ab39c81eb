package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class QuestionListDismissRefresh(private val fragment: QuestionHomeFragment) : CloseableUtils() {
    override fun onDialogDismissed() {
        // Runs in the view's lifecycle scope, so it is cancelled once the view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.onQuestionStatusChange(fragment.questionFilterType)
        }
    }
}
