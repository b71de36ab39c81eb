/*
 * A restart happens only when play is requested, the stored flag says not playing, and restarting
 * is asked for. The flag is then updated, and a stop returns early, before the composition and
 * settings are passed to the animatable.
 */
package unnamed

// Restarts the animation when playback starts again, then keeps animating the composition while playing.
internal suspend fun animateLottieCompositionSuspend(
    shouldPlay: Boolean,
    isRestarting: Boolean,
    animatable: s63,
    composition: f73?,
    iterations: Int,
    speed: Float,
    repeatMode: e73,
    clipSpec: ClipSpec?,
    playingState2: MutableState2<Boolean>
) {
    if (shouldPlay && !playingState2.value && isRestarting) {
        val progress = al2.l(
            animatable.z(),
            animatable.H(),
            animatable.h())
        animatable.s(animatable.z(), progress, 1, progress != animatable.l())
    }
    // This is set before the early return, so a stop is recorded and the next play with restarting
    // sees false and restarts.
    playingState2.value = shouldPlay
    if (!shouldPlay) {
        return
    }
    animatable.N(
        composition,
        animatable.o(),
        iterations,
        speed,
        repeatMode,
        animatable.l(),
        false,
        clipSpec)
}
