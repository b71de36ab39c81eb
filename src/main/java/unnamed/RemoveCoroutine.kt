package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Removes the account the user confirmed: the screen's removal (portal sign-out and its stored
 * login) runs, the progress ends, and a failure shows a message. A removed login leaves the list
 * through the stored logins' flow.
 */
class RemoveCoroutine(
    private val viewModel: AccountsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val account = viewModel.pendingRemoval ?: return
        @Suppress("UNCHECKED_CAST")
        val removed = (viewModel.confirmRemoval as suspend (ClientLoginData) -> Boolean)(account)
        viewModel.pendingRemoval = null
        val state = BaseViewModel.getStateFlow(viewModel)
        state.value = AccountsViewState.copy(state.value as AccountsViewState, null, false, false, 5)
        if (!removed) {
            viewModel.analytics.trackEvent("Accounts-RemoveFailed", null)
            viewModel.eventChannel.send(AccountsViewEvent.ShowToast)
        }
    }
}
