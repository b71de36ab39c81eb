/*
 * Runs once the member's video is on: it may log a debug line, then resumes the suspended
 * enableVideo caller with true.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The member's video was turned on: the waiting enableVideo gets true. */
class EnableVideoSuccessAction(
    private val member: ZConfStreamMember,
    private val continuation: Continuation<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (DebugFlags.enabled) {
            try {
                // Any failure in logging is caught here, so the resume below still happens.
                AppGlobals.analytics.logDebug("${member.javaClass.simpleName}:${System.identityHashCode(member)}", "enableVideo finished with success")
            } catch (e: Exception) {
            }
        }
        continuation.resume(true)
    }
}
