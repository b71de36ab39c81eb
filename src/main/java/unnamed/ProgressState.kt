package unnamed

/** Whether a change of the mic, the camera or the screen share is still on its way. */
enum class ProgressState {
    InProgress,
    Finished
}

/** The progress state under the name that the mic and camera restorer uses. */
typealias LoaderState = ProgressState
