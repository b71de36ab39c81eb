package unnamed

import android.util.Log

/**
 * Debug log of the media connections: a message is written under its owner's class name and
 * identity, or under a tag of the owner. sync() flushes the log file that FileLogger writes.
 */
object DebugLogger {
    @JvmField
    var enabled = DebugFlags.enabled

    @JvmStatic
    fun log(owner: Any, message: () -> String) {
        if (enabled) Log.d(owner.javaClass.simpleName + "-" + System.identityHashCode(owner), message())
    }

    @JvmStatic
    fun logWithTag(owner: Any, tag: String, message: () -> String) {
        if (enabled) Log.d(owner.javaClass.simpleName + "-" + tag, message())
    }

    @JvmStatic
    fun sync() {
        try {
            FileLogger.logFile?.fd?.sync()
        } catch (e: Exception) {
            if (enabled) e.printStackTrace()
        }
    }
}

