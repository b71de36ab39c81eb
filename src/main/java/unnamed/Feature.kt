package unnamed

/**
 * Switches of the app's media features. AddFrameInSDKWorkAround: a video feed takes its first
 * frame as rendered only once a frame that is not blank has been drawn, instead of trusting the
 * renderer's first-frame callback; it is off, as the renderer reports real frames.
 */
enum class Feature(val isEnabled: Boolean) {
    AddFrameInSDKWorkAround(false)
}
