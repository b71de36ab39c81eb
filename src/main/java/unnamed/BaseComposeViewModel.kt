package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** An event that a Compose screen sends to its view model. */
interface ViewEvent

/** The state that a Compose screen shows (ViewState.java, a copy of material's ExpandableWidgetHelper, is not this). */
interface ViewState

/**
 * The view model of a Compose screen: its view state starts from [createInitialState], and the
 * events sent to [sender] (through [setEvent]) reach [onEvent] one at a time, in order.
 */
abstract class BaseComposeViewModel<Event : ViewEvent, State : ViewState> : BaseViewModel() {
    val sender = Channel<Event>(Channel.UNLIMITED)

    init {
        viewModelScope.launch { for (event in sender) onEvent(event) }
    }

    abstract fun createInitialState(): State

    abstract fun onEvent(event: Event)

    override fun initialState(): Any? = createInitialState()

    fun setEvent(event: Event) {
        viewModelScope.launch { sender.send(event) }
    }
}
