package unnamed

/**
 * A conference user's video as its feed shows it: on, being turned on, turned off by the user or
 * by the presenter, or being turned off.
 */
enum class VideoState {
    Enabled,
    EnableProgress,
    DisabledByUser,
    DisableProgress,
    DisabledByPresenter
}
