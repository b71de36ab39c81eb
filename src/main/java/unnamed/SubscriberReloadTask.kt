/*
 * Resumes a suspended continuation with false once invoked, after a debug line tagged with the
 * member's class name and identity hash.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The subscriber's reload failed: the waiting reloadAndWait gets false. */
class SubscriberReloadTask(
    private val member: ZConfStreamMember,
    private val continuation: Continuation<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (DebugFlags.enabled) {
            // A logging exception is dropped so it does not stop the resume.
            try {
                AppGlobals.analytics.logDebug("${member.javaClass.simpleName}:${System.identityHashCode(member)}", "reloadAndWait() subscriber failure called")
            } catch (e: Exception) {
            }
        }
        continuation.resume(false)
    }
}
