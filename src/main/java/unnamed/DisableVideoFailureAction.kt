package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The member's video could not be turned off: the waiting disableVideo gets false. */
class DisableVideoFailureAction(
    private val member: ZConfStreamMember,
    private val continuation: Continuation<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug("${member.javaClass.simpleName}:${System.identityHashCode(member)}", "disableVideo finished with failure")
            } catch (e: Exception) {
            }
        }
        continuation.resume(false)
    }
}
