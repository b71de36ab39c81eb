package unnamed

private class BaseComposeViewModelSetEventCoroutine(
    private val viewModel: BaseComposeViewModel<ViewEvent, ViewState>,
    private val event: ViewEvent,
) {
    suspend operator fun invoke() {
        // Being suspend, this must be called from a coroutine or another suspend function.
        viewModel.sender.send(event)
    }

}
