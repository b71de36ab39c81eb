package unnamed

suspend fun focusableJob(
    focusRequesterState: MutableState2<NoOpImpl?>,
    focusRequester: EventHandler?
) {
    // Ends the previous focus before emitting a new one
    val focusReq = focusRequesterState.value
    focusReq?.let {
        focusRequester?.process(DelegatingHandle(it))
        focusRequesterState.value = null
    }
    val focusRequest = NoOpImpl()
    focusRequester?.process(focusRequest)
    // The new request is stored even when there is no handler to receive it.
    focusRequesterState.value = focusRequest
}
