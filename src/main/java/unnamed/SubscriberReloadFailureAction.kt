/*
 * Resumes a suspended continuation with true once invoked, first writing a debug log line when
 * debug output is enabled.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The subscriber's reload is done: the waiting reloadAndWait gets true. */
class SubscriberReloadFailureAction(
    private val member: ZConfStreamMember,
    private val continuation: Continuation<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (DebugFlags.enabled) {
            // A failing log call is swallowed so the continuation is still resumed.
            try {
                AppGlobals.analytics.logDebug("${member.javaClass.simpleName}:${System.identityHashCode(member)}", "reloadAndWait() subscriber success called")
            } catch (e: Exception) {
            }
        }
        continuation.resume(true)
    }
}
