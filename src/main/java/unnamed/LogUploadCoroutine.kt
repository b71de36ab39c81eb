/*
 * Sends a log entry's JSON text through the logger's session tracker.
 */
package unnamed

suspend fun LogEntry.uploadLog() {
    AppticsLogger.sessionTracker.send(this.asJson().toString())
}
