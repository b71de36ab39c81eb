package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import kotlinx.coroutines.launch

/**
 * The viewer was moved to another breakout room: in a room they join it; in the main talk (no breakout of
 * its own) the move is the room that the talk's breakout offers them.
 */
class BreakoutEventHandler(private val activity: PresentationHomeActivity) : (Boolean) -> Unit {
    override fun invoke(opened: Boolean) {
        if (opened && TalkDetails.INSTANCE.audiencePresenterInfo?.breakout != null) {
            activity.lifecycleScope.launch { activity.joinNewBreakoutRoom() }
        }
    }
}

/** The push's moves to another breakout room (TalkState.screenSignal), as the home screen's breakout events. */
fun breakoutEventsOf(viewModel: PresentationViewModel): MutableLiveData<Boolean> = MutableLiveData<Boolean>().also { event ->
    @Suppress("UNCHECKED_CAST")
    (TalkState.screenSignal as Flow<Boolean>).onEach { event.value = it }.launchIn(viewModel.viewModelScope)
}
