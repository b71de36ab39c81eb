/*
 * Returns the conference-exit flag unchanged; when debug flags are on it first logs the flag to
 * analytics, ignoring any exception so the value is still returned.
 */
package com.zoho.showtime.viewer.remote.session

import kotlinx.coroutines.CoroutineScope
import unnamed.AppGlobals
import unnamed.DebugFlags

class ConfExitCollector(
    private val scope: CoroutineScope
) : suspend (Boolean) -> Boolean {
    override suspend fun invoke(isExited: Boolean): Boolean {
        if (DebugFlags.isEnabled) {
            try {
                // The class name plus identity hash tells apart separate scopes of the same class
                // in the log.
                AppGlobals.analytics.logError(
                    "${scope::class.java.simpleName}:${System.identityHashCode(scope)}",
                    "waitForConfExit() isConfExitedFlow isExited: $isExited"
                )
            } catch (e: Exception) {
                // logging failures are ignored
            }
        }
        return isExited
    }
}
