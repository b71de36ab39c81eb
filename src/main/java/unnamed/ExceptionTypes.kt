package unnamed

/** The path segment of the exception endpoint for a report type: 1 a crash, otherwise a non-fatal. */
object ExceptionTypes {
    @JvmStatic
    fun toTypeName(type: Int): String = if (type == 1) "crash" else "nonfatal"
}
