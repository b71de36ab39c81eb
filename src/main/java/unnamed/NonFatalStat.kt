package unnamed

/**
 * A row of the analytics database's NonFatalStats table: one handled exception of a device and user
 * row, recorded in the app session that started at sessionId. syncFailedCounter counts the failed
 * sends.
 */
class NonFatalStat(@JvmField val deviceRowId: Int, @JvmField val userRowId: Int, @JvmField val sessionId: Long) {
    @JvmField
    var rowId = 0

    @JvmField
    var nonFatalJson = ""

    @JvmField
    var syncFailedCounter = 0

    @JvmField
    var sessionStartTime = 0L

    fun setNonFatalJson(json: String?) {
        nonFatalJson = json ?: ""
    }

    /** The reporter's names for the report text and the session start. */
    var json: String
        get() = nonFatalJson
        set(value) {
            nonFatalJson = value
        }

    var launchTime: Long
        get() = sessionStartTime
        set(value) {
            sessionStartTime = value
        }
}
