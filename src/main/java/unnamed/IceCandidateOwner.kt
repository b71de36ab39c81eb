package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The audio bridge's plugin handle as its trickle requests name it: the conference that sends
 * them, the bridge's session (handleId) and plugin handle (feedId), the scope that the sends run
 * in, and what a send that throws does.
 */
class IceCandidateOwner(
    @JvmField val mediator: SessionHost,
    @JvmField val handleId: Long,
    @JvmField val feedId: Long,
    val scope: CoroutineScope,
    private val onFailure: (Throwable) -> Unit,
) {
    fun onRequestFailed(error: Throwable) = onFailure(error)
}
