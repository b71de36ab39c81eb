package unnamed

/**
 * Keeps the time zone that the user picked for the dates of sessions (kind: 0 from the
 * registration form, 1 from the session details).
 */
class TimeZoneAction(private val timeZone: String, val kind: Int) : Runnable {
    override fun run() {
        ViewerSessionManager.INSTANCE.saveTimeZone(timeZone)
    }
}
