package unnamed

/**
 * Names a talk's status for logs: 1 scheduled, 2 opened but not started, 3 running, 5 completed,
 * above 5 orphaned (ended without being completed).
 */
object TalkStatusUtils {
    @JvmStatic
    fun getStatusString(status: Int): String = when {
        status == 1 -> "Scheduled"
        status == 2 -> "YetToStart"
        status == 3 -> "Running"
        status == 5 -> "Completed"
        status > 5 -> "Orphaned"
        else -> "Status($status)"
    }
}
