/*
 * Runs a breakout join with a Compose state flag held true, resetting it to false only when join
 * returns false; scope serves only as the log tag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun breakoutJoinCoroutine(
    scope: CoroutineScope,
    join: suspend () -> Boolean,
    isJoinClicked: MutableState<Boolean>
) {
    isJoinClicked.value = true
    val isJoined = join()
    if (LogConfig.isLoggingEnabled) {
        try {
            AppGlobals.analytics.logDebug(
                scope.javaClass.simpleName + ":" + System.identityHashCode(scope),
                "BreakoutStartView:: join button click task finished with isJoined: $isJoined"
            )
        } catch (e: Exception) {
        }
    }
    // A successful join leaves the flag set.
    if (!isJoined) {
        isJoinClicked.value = false
    }
}
