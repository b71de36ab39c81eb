@file:JvmName("CallableLogger")

package unnamed

import android.util.Log

/**
 * Debug and error logs of a connection's callables: the message is written under its owner's class
 * name and the callable's name, and only built when logging is on.
 */
fun Any.logDebugCallable(callableName: String, message: () -> String) {
    if (FileLogger.isEnabled) Log.d(javaClass.simpleName + "-" + callableName, message())
}

fun Any.logInfoCallable(callableName: String, message: () -> String) {
    if (FileLogger.isEnabled) Log.i(javaClass.simpleName + "-" + callableName, message())
}

fun Any.logErrorCallable(callableName: String, message: () -> String) {
    if (FileLogger.isEnabled) Log.e(javaClass.simpleName + "-" + callableName, message())
}
