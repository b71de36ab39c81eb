package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The state of asking a question: the draft (question), the text being sent (questionText), whether
 * a request runs, how the last one ended, and an event for each question asked.
 */
class AskQuestionViewModel : ViewModel() {

    enum class Status {
        Success, Failure
    }

    var question: String? = null
    var questionText: String = ""
    val loading = MutableLiveData(false)
    val status = MutableLiveData<Status>()
    val questionAsked = MutableLiveData<Unit>()
}
