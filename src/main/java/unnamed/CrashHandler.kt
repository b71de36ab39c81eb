package unnamed

import kotlinx.coroutines.runBlocking

/**
 * The crash module's uncaught-exception handler: the crash's report is stored (and sent at once when
 * the consent allows), then the handler that was the default before takes the crash.
 */
class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runBlocking { CrashReportSuspendLambda(throwable).invokeSuspend() }
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
