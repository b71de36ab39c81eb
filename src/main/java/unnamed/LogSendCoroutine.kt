package unnamed

/**
 * Hands the log entry, as JSON, to the logger's log repository.
 * @param log Log entry.
 */
suspend fun sendLog(log: LogEntry) {
    // The repository receives the entry already serialized to a JSON string.
    LoggerModule.instance.getLogRepository().saveLog(log.asJson().toString())
}
