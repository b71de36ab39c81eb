/*
 * Serializes a log entry to JSON text and writes it through the logger's tracker.
 */
package unnamed

suspend fun logWriteCoroutine(log: LogEntry) {
    AppticsLogger.getTracker().write(log.asJson().toString())
}
