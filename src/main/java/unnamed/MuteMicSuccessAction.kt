/*
 * Runs once a mic mute succeeds: it records an analytics event, writes a debug log line when debug
 * flags are on, then resumes the waiting caller with true.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The member's mic was muted: the waiting muteMic gets true. */
class MuteMicSuccessAction(
    private val member: ZConfStreamMember,
    private val continuation: Continuation<Boolean>,
) : () -> Unit {
    override fun invoke() {
        AppGlobals.analytics.trackEvent("ZConf-MuteMicSuccess", hashMapOf())
        if (DebugFlags.enabled) {
            try {
                // The tag pairs the member's class name with its identity hash, and any exception
                // while logging is swallowed.
                AppGlobals.analytics.logDebug("${member.javaClass.simpleName}:${System.identityHashCode(member)}", "muteMic finished with success")
            } catch (e: Exception) {
            }
        }
        continuation.resume(true)
    }
}
