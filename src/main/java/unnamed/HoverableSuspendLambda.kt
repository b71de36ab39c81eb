package unnamed

suspend fun hoverableSuspendLambda(
    enabled: Boolean,
    interactionSource: MutableState2<HoverState>,
    pressOffset: EventHandler
) {
    // Suspends in trackHoverEnter only when enabled is true; otherwise returns at once.
    if (enabled) {
        trackHoverEnter(interactionSource, pressOffset)
    }
}
