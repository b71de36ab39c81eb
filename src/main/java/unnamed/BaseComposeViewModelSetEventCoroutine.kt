/*
 * Runs as a suspend block in a coroutine scope and sends its stored event into the view model's
 * sender.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BaseComposeViewModelSetEventCoroutine(
    private val viewModel: BaseComposeViewModel<ViewEvent, ViewState>,
    private val event: ViewEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sender.send(event)
    }

}
