package unnamed

class SessionTimings {
    /**
     * The class has no logic, and every field changes only from outside.
     */
    var lastUpdated = 0L
    val initialDelay = 1001
    val maxDelay = 64000
    val maxDuration = 600000
    var currentIndex = -1

    /** The restart attempts so far; -1 before the first one, when no deadline applies. */
    val attempts: Int
        get() = currentIndex

    val lastStart: Long
        get() = lastUpdated

    /** How long after the last start a restart may still begin. */
    val timeout: Int
        get() = maxDuration
}
