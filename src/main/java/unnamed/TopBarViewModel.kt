package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the remote home screen's top bar is up; a change of the publish icons brings it up. */
class TopBarViewModel : ViewModel() {
    val isTopBarShown = MutableStateFlow(false)

    fun showTopBar() {
        isTopBarShown.value = true
    }
}
