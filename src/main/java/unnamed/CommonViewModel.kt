package unnamed

import androidx.lifecycle.ViewModel

/** Messages and progress that the home screen's fragments ask it to show. */
class CommonViewModel : ViewModel() {
    /** A string resource to show as a short message. */
    val messageEvent = LiveEvent<Int>()

    /** True while a request of a fragment is in progress (the progress message shows). */
    val loadingEvent = LiveEvent<Boolean>()
}
