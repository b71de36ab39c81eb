package unnamed

/**
 * The branch of the merged lambda class PageIndicatorInflater that nothing in the tree constructs
 * (kind 0): the log message of a LoggingMutex, a class that stands nowhere.
 */
class PageIndicatorInflaterCopies(val source: Any) : () -> Any? {
    override fun invoke(): Any? {
                return "withLock:: mutexSet=" + (source as LoggingMutex).mutexSet
    }
}
