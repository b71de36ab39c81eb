/*
 * Runs once a member's mic unmute succeeds. It records an analytics event, logs a debug line when
 * debug is on, and resumes the waiting caller with true.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The member's mic was unmuted: the waiting unmuteMic gets true. */
class UnmuteMicSuccessAction(
    private val member: ZConfStreamMember,
    private val continuation: Continuation<Boolean>,
) : () -> Unit {
    override fun invoke() {
        AppGlobals.analytics.trackEvent("ZConf-UnmuteMicSuccess", hashMapOf())
        if (DebugFlags.enabled) {
            try {
                // Any logging failure is swallowed, so debug output cannot stop the resume below.
                AppGlobals.analytics.logDebug("${member.javaClass.simpleName}:${System.identityHashCode(member)}", "unmuteMic finished with success")
            } catch (e: Exception) {
            }
        }
        // A continuation may be resumed only once; a second invoke of this action would throw
        // IllegalStateException.
        continuation.resume(true)
    }
}
