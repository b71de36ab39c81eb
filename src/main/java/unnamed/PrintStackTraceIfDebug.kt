package unnamed

/**
 * The call form of Throwable.printStackTraceIfDebug for a throwable that may be missing.
 */
fun printStackTraceIfDebug(throwable: Throwable?) {
    throwable?.printStackTraceIfDebug()
}
