package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The session details screen's state that outlives a configuration change: the message of the
 * join step under way.
 */
class SessionDetailsViewModel : ViewModel() {
    /** The string resource that tells the join step under way. */
    val joinState = MutableLiveData<Int>()

    /** Where the talks of a recurring session are listed: to pick one to watch, or in the details. */
    enum class SessionViewMode { WATCH_PAGE, SESSION_DETAILS }
}
