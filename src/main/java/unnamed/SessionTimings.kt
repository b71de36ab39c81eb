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
}
