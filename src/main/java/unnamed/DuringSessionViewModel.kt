package unnamed

import androidx.lifecycle.ViewModel
import com.zoho.showtime.viewer.modules.home.presentation.view.test.TestDestination

/**
 * The state of DuringSessionTestFragment, shared with the screens in its child container: which
 * screen shows. It starts on the questions; the preview and result screens move it on.
 */
class DuringSessionViewModel : ViewModel() {

    @JvmField
    val mutableDestination = LiveEvent<TestDestination>().apply { value = TestDestination.Questions }

    @JvmField
    val destination: LiveEvent<TestDestination> = mutableDestination

    /** The destination as the child screens set it. */
    val toDisplay: LiveEvent<TestDestination>
        get() = mutableDestination
}

/** The test container's view model, as the screens in its child container name it. */
typealias TestContainerViewModel = DuringSessionViewModel

typealias ParentViewModel = DuringSessionViewModel

/** A test container screen, as the preview screen names it. */
typealias ToDisplay = TestDestination
