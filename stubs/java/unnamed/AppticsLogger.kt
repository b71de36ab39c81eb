// Stand-in for the analytics library's logger module (the maker's AppticsLogger, which can't be
// had): while it is enabled, the app's analytics (AnalyticsImpl) hands it each log line as an entry
// with its level, tag, message and time, and the module keeps the latest entries. Its remote-logs
// upload is not rebuilt: the analytics server replacement has no logs endpoint, so a sync sends
// nothing.
package unnamed

import android.app.Application

object AppticsLogger {
    /** A log line: level (1 debug, 2 verbose, 3 info, 4 warning, 5 error), tag, message, failure, time. */
    class LogEntry(val level: Int, val tag: String, val message: String, val throwable: Throwable?, val time: Long)

    /** Whether log lines are kept. */
    class Config {
        @Volatile
        var isEnabled = false
    }

    private val config = Config()
    private val entries = ArrayDeque<LogEntry>()

    /** Starts the module with the app; false when it had already started. */
    @JvmStatic
    fun g(application: Application): Boolean = AppticsModule.start(application, object : AppticsModule() {
        override fun getModuleType() = ModuleType.LOGGER
    })

    @JvmStatic
    fun f(): Config = config

    @JvmStatic
    fun createLog(level: Int, tag: String, message: String, throwable: Throwable?, time: Long) = LogEntry(level, tag, message, throwable, time)

    /** Keeps the entry, dropping the oldest past 500. */
    suspend fun insertLog(entry: LogEntry) {
        synchronized(entries) {
            entries.addLast(entry)
            if (entries.size > 500) entries.removeFirst()
        }
    }

    suspend fun syncLogs() {
    }
}
