package unnamed

/** Takes an exception that nothing else handled (the crash reporter). */
interface ExceptionHandler {
    suspend fun handleException(exception: Throwable): Any?
}
