package unnamed

/** Debug log of the media members: a message under its owner's identity or one of its tags. */
object LogUtil {
    @JvmStatic
    fun logDebug(owner: Any, message: () -> String) = DebugLogger.log(owner, message)

    @JvmStatic
    fun logDebug(owner: Any, tag: String, message: () -> String) = DebugLogger.logWithTag(owner, tag, message)
}
