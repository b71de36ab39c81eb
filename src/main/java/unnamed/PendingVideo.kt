package unnamed

/** A video that could not start and waits for the user to try it again. */
interface PendingVideo {
    fun retry()
}

/** The pending video of a track: trying again runs the action that connects it. */
class PendingVideoAction(private val action: CompletionCallback<*>) : PendingVideo {
    override fun retry() {
        action.onComplete()
    }
}
